/*
 * Coroutine body that reads the currency.json asset, parses it with Gson into a list, stores it on
 * the view model and then runs that model's filter with an empty query. create builds a fresh
 * loader bound to the same view model for each launch, and invoke runs that copy's invokeSuspend
 * straight through, since the body has no suspension point.
 */
package app.ui;

import app.analytics.LocalizedStrings;

import com.zennoto.rentalcars.ui.currency.CurrencyViewModel;
import com.zennoto.rentalcars.ui.currency.CurrencyListTypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CurrencyLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CurrencyViewModel viewModel;

    public CurrencyLoader(CurrencyViewModel currencyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = currencyViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CurrencyLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CurrencyLoader currencyLoader = (CurrencyLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        currencyLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CurrencyViewModel vm;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any asset is read.
        ResultKt.throwOnFailure(obj);
        vm = this.viewModel;
        String json = LocalizedStrings.readAssetText(vm.application, "currency.json");
        Gson gson = new Gson();
        Type type = new CurrencyListTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        // A null parse result stops at the next check with a NullPointerException, so currencies
        // is never set to null here.
        Object fromJson = gson.fromJson(json, type);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        vm.currencies = (List) fromJson;
        // Runs only after currencies is assigned, so the empty-query filter works on the freshly
        // loaded list.
        vm.filterCurrencies("");
        return Unit.INSTANCE;
    }
}
