package app.install;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentPagerAdapter extends FragmentStateAdapter {

    public List items;

    /**
     * items must be assigned before the pager asks for the count, or this throws
     * NullPointerException.
     */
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
