/*
 * Runs one search step for a given search id on the view model. Variants 0, 2, 4, 5 and 6 load
 * results for the id; 1, 3 and every other value load more results up to the view model's
 * maxPages. The fields are fixed at construction, so an instance repeats the same step each time
 * it runs.
 */
package app.carsearch;

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;

// One runnable class for several posted search callbacks, selected by variant.
public final class SearchRunnable implements Runnable {
    public final int variant;
    public final SearchMainViewModel viewModel;
    public final String searchId;

    public SearchRunnable(SearchMainViewModel viewModel, String searchId, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.searchId = searchId;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        String searchId = this.searchId;
        SearchMainViewModel viewModel = this.viewModel;
        // Example: variant 7 or -1 falls to the default and loads more results.
        switch (variant) {
            case 0:
                viewModel.loadResults(searchId);
                return;
            case 1:
                // maxPages is read when run executes, not when the runnable is built, so a change
                // made in between is picked up.
                SearchMainViewModel.loadMoreResults(viewModel, searchId, viewModel.maxPages);
                return;
            case 2:
                viewModel.loadResults(searchId);
                return;
            case 3:
                SearchMainViewModel.loadMoreResults(viewModel, searchId, viewModel.maxPages);
                return;
            case 4:
                viewModel.loadResults(searchId);
                return;
            case 5:
                viewModel.loadResults(searchId);
                return;
            case 6:
                viewModel.loadResults(searchId);
                return;
            default:
                SearchMainViewModel.loadMoreResults(viewModel, searchId, viewModel.maxPages);
                return;
        }
    }
}
