/*
 * Coroutine body that loads the region list for a RegionViewModel. invokeSuspend reads a countries
 * JSON asset through the application, parses it with Gson into the list type given by
 * RegionListTypeToken, stores it on the view model, then calls filterRegions with an empty string.
 * It never suspends, so it finishes in one step and returns Unit. create makes a fresh instance
 * bound to the same view model, and invoke creates one and runs it.
 */
package app.region;

import com.zennoto.rentalcars.ui.region.RegionViewModel;
import com.zennoto.rentalcars.ui.region.RegionListTypeToken;
import com.google.gson.Gson;

import app.analytics.LocalizedStrings;
import app.util.BindingAdapters;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RegionLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegionViewModel viewModel;

    public RegionLoadCoroutine(RegionViewModel regionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = regionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RegionViewModel regionViewModel = this.viewModel;
        RegionLoadCoroutine regionLoadCoroutine = new RegionLoadCoroutine(regionViewModel, continuation);
        return regionLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke works on a new instance, so runs do not share coroutine state.
        RegionLoadCoroutine regionLoadCoroutine = (RegionLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        regionLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value it was resumed with carries a failure.
        BindingAdapters.throwOnFailure(obj);
        RegionViewModel regionViewModel = this.viewModel;
        Type type = new RegionListTypeToken().getType();
        BindingAdapters.checkNotNullExpressionValue(type, "getType(...)");
        Object fromJson = new Gson().fromJson(LocalizedStrings.readAssetText(regionViewModel.getApplication(), "kayak_countries.json"), type);
        // A null parse result, such as from an empty asset, throws here before regionList is
        // replaced.
        BindingAdapters.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        regionViewModel.regionList = (List) fromJson;
        // Runs only after regionList holds the newly parsed list.
        regionViewModel.filterRegions("");
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
