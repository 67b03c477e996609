package app.region;

import com.zennoto.rentalcars.ui.region.RegionViewModel;
import com.zennoto.rentalcars.ui.region.RegionViewModel$getRegionApi$1$listOfMyClassObject$1;
import com.google.gson.Gson;

import app.ads.AdClickCallback;
import app.analytics.LocalizedStrings;
import app.coroutines.SuspendLambdaBase;
import app.coroutines.SuspendMarker;
import app.util.BindingAdapters;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that fills the view model's region list from a bundled JSON asset.
 */
public final class RegionLoadCoroutine extends SuspendLambdaBase implements AdClickCallback {
    public final RegionViewModel viewModel;

    public RegionLoadCoroutine(RegionViewModel regionViewModel, Continuation continuation) {
        // Arity 2: the coroutine scope and the continuation.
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
        // Each invocation builds a fresh instance, runs it, and returns Unit whatever
        // invokeSuspend yields.
        RegionLoadCoroutine regionLoadCoroutine = (RegionLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        regionLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        BindingAdapters.throwOnFailure(obj);
        RegionViewModel regionViewModel = this.viewModel;
        // Gson needs the generic element type from getType() to build typed list items.
        Type type = new RegionViewModel$getRegionApi$1$listOfMyClassObject$1().getType();
        BindingAdapters.checkNotNullExpressionValue(type, "getType(...)");
        Object fromJson = new Gson().fromJson(LocalizedStrings.readAssetText(regionViewModel.application, "kayak_countries.json"), type);
        // Gson yields null for empty JSON input, which this check turns into an exception.
        BindingAdapters.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        regionViewModel.regionList = (List) fromJson;
        // An empty query rebuilds the filtered view from the newly loaded list.
        regionViewModel.filterRegions("");
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
