package app.welnono;

import a0.x_2;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.cardetail.CarDetailActivity4;

import app.databinding2.FragmentCarDetailBinding;

import ea.a;

import g0.h_2;

public final class CarDetailColorUpdater implements x_2 {
    public final CarDetailActivity4 activity;

    public CarDetailColorUpdater(CarDetailActivity4 carDetailActivity4) {
        this.activity = carDetailActivity4;
    }

    /**
     * Reads binding again before each use. If it is null at the first check, a.q0 gets the field
     * name and no color is changed; if a.q0 returns, throw null raises a NullPointerException.
     */
    public final void a() {
        CarDetailActivity4 carDetailActivity4 = this.activity;
        FragmentCarDetailBinding fragmentCarDetailBinding = carDetailActivity4.binding;
        if (fragmentCarDetailBinding == null) {
            a.q0("binding");
            throw null;
        }
        fragmentCarDetailBinding.textCarPrice.setTextColor(h_2.getColor(carDetailActivity4, R.color.white));
        FragmentCarDetailBinding fragmentCarDetailBinding2 = carDetailActivity4.binding;
        if (fragmentCarDetailBinding2 != null) {
            fragmentCarDetailBinding2.textCarType.setTextColor(h_2.getColor(carDetailActivity4, R.color.white80));
        } else {
            a.q0("binding");
            throw null;
        }
    }
}
