package app.install;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentPagerAdapter extends FragmentStateAdapter {

    /**
     * Empty until the owner assigns the pages; the pager may ask for the count as soon as the
     * adapter is attached.
     */
    public List items = new ArrayList();


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return (Fragment) this.items.get(position);
    }

    public FragmentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
