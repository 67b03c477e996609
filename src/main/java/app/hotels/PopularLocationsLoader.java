package app.hotels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.analytics.LocalizedStrings;

import com.zennoto.rentalcars.ui.hotels.HotelViewModel;
import com.zennoto.rentalcars.ui.hotels.HotelViewModel$getPopularLocationsHOTEL$1$1$listType$1;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reads popular_locations_hotel.json from the assets, parses it into a list
 * and posts it in a shuffled order.
 */
public final class PopularLocationsLoader extends gc.i_2 implements mc.c_2 {
    public final Context context;
    public final HotelViewModel viewModel;
    public PopularLocationsLoader(Context context, HotelViewModel viewModel, ec.g_2 completion) {
        super(2, completion);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final ec.g_2 create(Object value, ec.g_2 completion) {
        return new PopularLocationsLoader(this.context, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every run goes through create, so each invocation uses a fresh instance.
        return ((PopularLocationsLoader)this.create((CoroutineScope) scope, (ec.g_2) completion)).invokeSuspend(zb.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        fc.a suspended = fc.a.COROUTINE_SUSPENDED;
        ea.a.o0(result);

        Object parsed;
        try {
            String json = LocalizedStrings.readAssetText(this.context, "popular_locations_hotel.json");
            // If the text is null, nothing is posted and results keeps its earlier value.
            if (json != null) {
                Gson gson = new Gson();
                Type listType = (new HotelViewModel$getPopularLocationsHOTEL$1$1$listType$1()).getType();
                ea.a.o(listType, "getType(...)");
                parsed = gson.fromJson(json, listType);
                ea.a.o(parsed, "fromJson(...)");
                List locations = (List)parsed;
                HotelViewModel viewModel = this.viewModel;
                MutableLiveData results = viewModel.results;
                List shuffled = ac.w_2.i1(locations);
                // Shuffled in place, so the order changes on each load.
                Collections.shuffle(shuffled);
                // postValue can be called from any thread, unlike setValue.
                results.postValue(shuffled);
            }
        } catch (Exception e) {
            // Read or parse errors only print the stack trace. Nothing is posted, and the
            // coroutine still completes normally.
            e.printStackTrace();
        }

        return zb.q_2.a;
    }
}
