/*
 * Coroutine body that fills the hotel view model's results with popular locations from a bundled
 * JSON asset. It reads the asset text, parses it with Gson into a list, shuffles a copy and posts
 * it. create and invoke build a fresh instance for every launch.
 */
package app.hotels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.analytics.LocalizedStrings;

import com.zennoto.rentalcars.ui.hotels.HotelViewModel;
import com.zennoto.rentalcars.ui.hotels.PopularLocationsListType;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PopularLocationsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final HotelViewModel viewModel;
    public PopularLocationsLoader(Context context, HotelViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PopularLocationsLoader(this.context, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the new instance to completion in one call, since the body never suspends.
        return ((PopularLocationsLoader)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Object parsed;
        try {
            String json = LocalizedStrings.readAssetText(this.context, "popular_locations_hotel.json");
            if (json != null) {
                Gson gson = new Gson();
                // The type token gives Gson the full generic list type, which a plain class
                // literal cannot carry.
                Type listType = (new PopularLocationsListType()).getType();
                Intrinsics.checkNotNullExpressionValue(listType, "getType(...)");
                parsed = gson.fromJson(json, listType);
                // Gson yields null for empty text. That throws here and lands in the catch below,
                // so nothing is posted.
                Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                List locations = (List)parsed;
                HotelViewModel viewModel = this.viewModel;
                MutableLiveData results = viewModel.results;
                List shuffled = CollectionsKt.toMutableList(locations);
                // The copy is shuffled, so each load shows the same locations in a new order.
                Collections.shuffle(shuffled);
                // postValue may be called from any thread and delivers to observers on the main
                // thread.
                results.postValue(shuffled);
            }
        } catch (Exception e) {
            // A read, parse or cast failure is printed and then swallowed, and results keep
            // whatever they held.
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
