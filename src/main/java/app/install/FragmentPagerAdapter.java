package app.install;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.s_2;

import c2.f_2;

import java.util.List;

public final class FragmentPagerAdapter extends f_2 {

    public List items;

    /**
     * items must be assigned before the pager asks for the count, or this throws
     * NullPointerException.
     */
    @Override
    public final int a() {
        return this.items.size();
    }

    public FragmentPagerAdapter(x0_2 fragmentManager, s_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
