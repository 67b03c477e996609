/*
 * Coroutine body that decides whether the search filter differs from its defaults and writes the
 * answer to the view model's impressionLiveData. It first checks the counts it was created with
 * against zero, and the passenger bounds against the ends of passengerRange. If that says
 * inactive, it compares the selected passengers and bags with the first values in the view model's
 * filterModel. create copies all fields into a new instance, invoke runs it at once, and
 * invokeSuspend never suspends; any exception sets the value to false.
 */
package app.carsearch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import androidx.lifecycle.MutableLiveData;

import com.zennoto.rentalcars.dataprovider.CountClassModel;
import com.zennoto.rentalcars.dataprovider.FilterModel2;
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateFilterStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchMainViewModel viewModel;
    public final int adults;
    public final int children;
    public final int infants;
    public final int seats;
    public final int pets;
    public final int initialPassengers;
    /**
     * Its first and last entries are read as the default lower and upper passenger bounds, so an
     * empty list throws and ends in false.
     */
    public final List passengerRange;
    public final int maxPassengers;
    public final int selectedPassengers;
    public final int selectedBags;

    public UpdateFilterStateCoroutine(SearchMainViewModel viewModel, int adults, int children, int infants, int seats,
            int pets, int initialPassengers, List passengerRange, int maxPassengers, int selectedPassengers,
            int selectedBags, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.adults = adults;
        this.children = children;
        this.infants = infants;
        this.seats = seats;
        this.pets = pets;
        this.initialPassengers = initialPassengers;
        this.passengerRange = passengerRange;
        this.maxPassengers = maxPassengers;
        this.selectedPassengers = selectedPassengers;
        this.selectedBags = selectedBags;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateFilterStateCoroutine(this.viewModel, this.adults, this.children, this.infants, this.seats,
                this.pets, this.initialPassengers, this.passengerRange, this.maxPassengers, this.selectedPassengers,
                this.selectedBags, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdateFilterStateCoroutine coroutine = (UpdateFilterStateCoroutine) create((CoroutineScope) scope,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List passengerRange = this.passengerRange;
        SearchMainViewModel viewModel = this.viewModel;
        ResultKt.throwOnFailure(result);
        try {
            MutableLiveData filterActive = viewModel.impressionLiveData;
            // Example: with range 1 to 9, all counts 0, initialPassengers 1 and maxPassengers 9,
            // the value is false; maxPassengers 7 makes it true.
            int adults = this.adults;
            // Stays 0 when filterModel, its bags or their values are missing.
            int bagCount = 0;
            // Any count set or a passenger bound moved away from the full range marks the filter as active.
            filterActive.setValue(adults != 0 || this.children != 0 || this.infants != 0 || this.seats != 0
                    || this.pets != 0 || this.initialPassengers != ((Number) passengerRange.get(0)).intValue()
                    || this.maxPassengers != ((Number) passengerRange.get(passengerRange.size() - 1)).intValue());
            // Reads back the value just set; the passenger and bag selections are checked only
            // when it is not true.
            Object value = viewModel.impressionLiveData.getValue();
            Boolean isTrue = Boolean.TRUE;
            if (!Intrinsics.areEqual(value, isTrue)) {
                FilterModel2 filterModel = viewModel.filterModel;
                CountClassModel passengers;
                List<Integer> values;
                int passengerCount;
                if (filterModel != null && (passengers = filterModel.getPassengers()) != null
                        && (values = passengers.getValues()) != null) {
                    // A missing filterModel, passengers or values list counts as 0 passengers; an
                    // empty values list throws and the catch sets false.
                    passengerCount = ((Number) values.get(0)).intValue();
                } else {
                    passengerCount = 0;
                }
                FilterModel2 filterModel2 = viewModel.filterModel;
                if (filterModel2 != null) {
                    CountClassModel bags = filterModel2.getBags();
                    if (bags != null) {
                        List<Integer> values2 = bags.getValues();
                        if (values2 != null) {
                            bagCount = ((Number) values2.get(0)).intValue();
                        }
                    }
                }
                // Example: filterModel holds 2 passengers and 1 bag; selectedPassengers 3 marks
                // the filter active, while 2 passengers with selectedBags 1 keeps the earlier
                // false.
                if (passengerCount != this.selectedPassengers) {
                    viewModel.impressionLiveData.setValue(isTrue);
                } else if (bagCount != this.selectedBags) {
                    viewModel.impressionLiveData.setValue(isTrue);
                }
            }
        } catch (Exception e) {
            // A failure here, such as an empty list or a non-number entry, is printed and leaves
            // the filter marked inactive.
            e.printStackTrace();
            viewModel.impressionLiveData.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
