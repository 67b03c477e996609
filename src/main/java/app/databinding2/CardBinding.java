/*
 * Abstract base that keeps a card's root as a plain ViewGroup, so subclasses can pass either a
 * ConstraintLayout or a MaterialCardView. It passes zero to ViewDataBinding as the count of
 * observed fields.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {
    public final ViewGroup root;

    public CardBinding(Object bindingComponent, View root, ConstraintLayout root2) {
        super(bindingComponent, root, 0);
        this.root = root2;
    }

    public CardBinding(Object bindingComponent, View root, MaterialCardView root2) {
        super(bindingComponent, root, 0);
        this.root = root2;
    }
}
