/*
 * Base binding for the offers screen. It holds two card layouts and an action button, plus a
 * public OfferViewModel slot that the concrete binding fills in setVariable and reads when a click
 * arrives.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.ui.offer.OfferViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class OfferBinding extends ViewDataBinding {
    public final ConstraintLayout firstCard;
    public final ConstraintLayout secondCard;
    public final MaterialButton actionButton;

    public OfferViewModel offerViewModel;

    public OfferBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialButton materialButton) {
        super(obj, view, 0);
        this.firstCard = constraintLayout;
        this.secondCard = constraintLayout2;
        this.actionButton = materialButton;
    }

}
