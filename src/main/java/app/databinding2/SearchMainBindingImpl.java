/*
 * Binds the search screen's views to a SearchMainViewModel. Ten LiveData fields of the view model
 * drive view visibilities, two texts and a circular progress bar, and four click listeners send
 * progress codes back to the view model. All state passes through the dirtyFlags bit set.
 * setViewModel, invalidateAll and the onChange handlers set bits under a lock and request a
 * rebind, and executeBindings then takes and clears the bits, reads and re-registers the LiveData
 * whose groups are dirty, and writes only the affected views. Higher bits are set inside
 * executeBindings to record which side of a condition was taken, so a second value is read only
 * when the first one leaves the result open.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.OneShot;
import callback.ClickHandler;
import callback.ClickListener;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.guilhe.views.CircularProgressView;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public final class SearchMainBindingImpl extends SearchMainBinding implements ClickHandler {
  /**
   * Maps ids of views that carry no binding expression to slots 17 to 40 of the array that
   * mapBindings fills; slots 0 to 16 hold the bound views. The constructor reads slots 22, 23, 28
   * and 32 from this map, so an id removed here leaves that slot null when it is cast and passed
   * to the superclass.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    viewIndexes.put(R.id.appBarLayout, 17);
    viewIndexes.put(R.id.topsec, 18);
    viewIndexes.put(R.id.imageView14, 19);
    viewIndexes.put(R.id.botsec, 20);
    viewIndexes.put(R.id.loadtext, 21);
    viewIndexes.put(R.id.loadtext2, 22);
    viewIndexes.put(R.id.saved_recycler, 23);
    viewIndexes.put(R.id.imageView16, 24);
    viewIndexes.put(R.id.textView, 25);
    viewIndexes.put(R.id.mapfil, 26);
    viewIndexes.put(R.id.guideline3, 27);
    viewIndexes.put(R.id.cl_loader, 28);
    viewIndexes.put(R.id.lottie, 29);
    viewIndexes.put(R.id.cl_bottom, 30);
    viewIndexes.put(R.id.tv_msg_ads, 31);
    viewIndexes.put(R.id.rv_loader_ads, 32);
    viewIndexes.put(R.id.cl_logos, 33);
    viewIndexes.put(R.id.tv_msg_logos, 34);
    viewIndexes.put(R.id.iv_sixt, 35);
    viewIndexes.put(R.id.iv_budget, 36);
    viewIndexes.put(R.id.iv_avis, 37);
    viewIndexes.put(R.id.iv_green_motion, 38);
    viewIndexes.put(R.id.iv_dollar, 39);
    viewIndexes.put(R.id.iv_easirent, 40);
  }

  // Bits 0x1..0x200: observed LiveData 0..9, 0x400: view model set, 0x800: initial bind;
  // higher bits mark which branch of a derived value has to be evaluated.
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Each of the four listeners carries a source id from 1 to 4, which handleClick turns into a
   * progress code. They are final and are attached to their views only on the initial bind.
   */
  @NonNull
  public final ClickListener firstClickListener;

  @NonNull
  public final ClickListener fourthClickListener;

  @NonNull
  public final ClickListener secondClickListener;

  @NonNull
  public final ClickListener thirdClickListener;

  /**
   * Builds the binding for an inflated root. mapBindings fills an array of 41 slots, which is one
   * more than the highest index (40) used in viewIndexes.
   */
  public SearchMainBindingImpl(@NonNull View root,
      @NonNull DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, viewIndexes));
  }

  /**
   * Receives the filled slot array and casts each slot to the view type the superclass constructor
   * expects in that argument position, so slot numbers and argument order must stay in step with
   * the layout.
   */
  private SearchMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (CircularProgressView) bindings[15], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[28], (ImageView) bindings[1], (ConstraintLayout) bindings[7], (ShimmerFrameLayout) bindings[13], (TextView) bindings[5], (TextView) bindings[22], (RecyclerView) bindings[32], (RecyclerView) bindings[23], (ShimmerFrameLayout) bindings[6], (RecyclerView) bindings[4], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[8]);
    // Each view found through its binding tag has the tag reset to null once it has been mapped,
    // so the tag is not left on the view after binding.
    this.btncardSearchCars.setTag(null);
    this.cardSearchInitial.setTag(null);
    this.cardSearchProgress.setTag(null);
    this.cardSearchingAnimation.setTag(null);
    this.clFrameLayout.setTag(null);
    this.clImageHolder.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.cardView = (MaterialCardView) bindings[10];
    this.cardView.setTag(null);
    ((LinearLayout) bindings[14]).setTag(null);
    this.loadertextsearch.setTag(null);
    this.nothingroundFound.setTag(null);
    this.secondView.setTag(null);
    this.thirdView.setTag(null);
    this.tvAdTag.setTag(null);
    this.tvCta.setTag(null);
    this.tvDroplocation.setTag(null);
    this.tvPickuplocation.setTag(null);
    // Attaches this binding to the root view so the root can be traced back to it.
    setRootTag(root);
    // listeners
    firstClickListener = new ClickListener(1, 0, this);
    fourthClickListener = new ClickListener(4, 0, this);
    secondClickListener = new ClickListener(2, 0, this);
    thirdClickListener = new ClickListener(3, 0, this);
    // Replaces the initial all-ones dirtyFlags with only the initial-bind bit 0x800 and schedules
    // the first bind. This runs after the listeners are created, so the 0x800 pass in
    // executeBindings attaches non-null listeners.
    invalidateAll();
  }

  @Override
  public final void handleClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        SearchMainViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.setProgress(0x1);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        SearchMainViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.setProgress(0x3);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        SearchMainViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.setProgress(0x2);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        SearchMainViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.setProgress(0x5);
        }
        break;
      }
    }
  }

  @Override
  public final void setViewModel(@Nullable SearchMainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Takes the bits and clears them under the lock. A LiveData change that arrives while the
      // views are being written sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SearchMainViewModel viewModel = mViewModel;
    List noResultList = null;
    LiveData viewModelErrorView;
    Boolean viewModelErrorViewGetValue;
    boolean errorShown;
    boolean loadingShown;
    int maxTime;
    int initialVisibility;
    String ctaText;
    String summaryText;
    LiveData viewModelSearchingView;
    Boolean viewModelSearchingViewGetValue;
    boolean searching;
    int searchingVisibility;
    int timerValue;
    int errorVisibility;
    // 0xfff spans all ten LiveData bits plus the view-model and initial-bind bits. When none of
    // them is set, only branch bits can be present, and every primary value takes its default.
    if ((dirtyFlags & 0xfffL) != 0L) {
      if ((dirtyFlags & 0xc01L) != 0L) {
        if (viewModel != null) {
          viewModelErrorView = viewModel.errorView;
        } else {
          viewModelErrorView = null;
        }
        // Moves observation slot 0 to the current errorView, or drops it when the view model is
        // null. Later changes to that LiveData come back through onFieldChange with localFieldId
        // 0.
        updateLiveDataRegistration(0, viewModelErrorView);
        if (viewModelErrorView != null) {
          viewModelErrorViewGetValue = (Boolean) viewModelErrorView.getValue();
        } else {
          viewModelErrorViewGetValue = null;
        }
        // safeUnbox turns a null Boolean into false, so a missing view model, a missing LiveData
        // or an unset value all count as no error.
        errorShown = ViewDataBinding.safeUnbox(viewModelErrorViewGetValue);
        // Records the error result as a branch bit: 0x2000000 when true and 0x1000000 when false.
        // Later steps test 0x1000000 to decide whether the results card needs the results
        // LiveData.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
          if (errorShown) {
            dirtyFlags |= 0x2000000L;
          } else {
            dirtyFlags |= 0x1000000L;
          }
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
          if (errorShown) {
            dirtyFlags |= 0x800000000L;
          } else {
            dirtyFlags |= 0x400000000L;
          }
        }
        if (errorShown) {
          // 0 is View.VISIBLE and 8 is View.GONE. An error shows clImageHolder and
          // loadertextsearch, and no error hides both.
          errorVisibility = 0;
        } else {
          errorVisibility = 8;
        }
      } else {
        errorShown = false;
        errorVisibility = 0;
        viewModelErrorView = null;
        viewModelErrorViewGetValue = null;
      }
      // 0xdab includes the bits of error, results, noResult, extra and searching as well as
      // loading. Loading is read again whenever any value it is combined with changes, because
      // loading decides first in several visibilities.
      if ((dirtyFlags & 0xdabL) != 0L) {
        LiveData viewModelLoadingView;
        if (viewModel != null) {
          viewModelLoadingView = viewModel.loadingView;
        } else {
          viewModelLoadingView = null;
        }
        updateLiveDataRegistration(1, viewModelLoadingView);
        loadingShown = ViewDataBinding.safeUnbox(viewModelLoadingView != null ? (Boolean) viewModelLoadingView.getValue() : null);
        // 0xd82 is the group that sets nothingroundFound, so this records which side of loading
        // that view's visibility takes.
        if ((dirtyFlags & 0xd82L) != 0L) {
          if (loadingShown) {
            dirtyFlags |= 0x2000000000L;
          } else {
            dirtyFlags |= 0x1000000000L;
          }
        }
        if ((dirtyFlags & 0xda2L) != 0L) {
          // One of two combined constants is chosen by loading. When loading is false, the added
          // bits include 0x100000000000 and 0x4000000000, which later make the progress and
          // location visibilities read searching.
          dirtyFlags |= loadingShown ? 35734127902720L : 17867063951360L;
        }
        // 0xd0b is the cardView group. When loading is false, 0x1000000000000 is set, so searching
        // must be read next for the card.
        if ((dirtyFlags & 0xd0bL) != 0L) {
          if (loadingShown) {
            dirtyFlags |= 0x2000000000000L;
          } else {
            dirtyFlags |= 0x1000000000000L;
          }
        }
      } else {
        loadingShown = false;
      }
      // The maximum of the circular progress is read only when the view model changes or on the
      // initial bind, because KEY_MAX_TIME is a plain field and not observed. It is 0 when the
      // view model is null.
      maxTime = (dirtyFlags & 0xc00L) != 0L && viewModel != null ? viewModel.KEY_MAX_TIME : 0;
      // initialView holds a OneShot whose value is a List. Only an empty list hides
      // cardSearchInitial. A null view model, event or list leaves it visible: for example, an
      // empty list gives 8 and a list with two items gives 0.
      long initialDirty = dirtyFlags & 0xc04L;
      if (initialDirty != 0L) {
        LiveData viewModelInitialView;
        if (viewModel != null) {
          viewModelInitialView = viewModel.initialView;
        } else {
          viewModelInitialView = null;
        }
        updateLiveDataRegistration(2, viewModelInitialView);
        OneShot initialEvent;
        if (viewModelInitialView != null) {
          initialEvent = (OneShot) viewModelInitialView.getValue();
        } else {
          initialEvent = null;
        }
        List initialList;
        if (initialEvent != null) {
          initialList = (List) initialEvent.value;
        } else {
          initialList = null;
        }
        boolean initialEmpty;
        if (initialList != null) {
          initialEmpty = initialList.isEmpty();
        } else {
          initialEmpty = false;
        }
        if (initialDirty != 0L) {
          dirtyFlags |= initialEmpty ? 2251799813685248L : 1125899906842624L;
        }
        if (initialEmpty) {
          initialVisibility = 8;
        } else {
          initialVisibility = 0;
        }
      } else {
        initialVisibility = 0;
      }
      // The text from ctaLiveData is written to tvAdTag further down, while summaryLiveData goes
      // to tvCta.
      if ((dirtyFlags & 0xc10L) != 0L) {
        LiveData viewModelCtaLiveData;
        if (viewModel != null) {
          viewModelCtaLiveData = viewModel.ctaLiveData;
        } else {
          viewModelCtaLiveData = null;
        }
        updateLiveDataRegistration(4, viewModelCtaLiveData);
        if (viewModelCtaLiveData != null) {
          ctaText = (String) viewModelCtaLiveData.getValue();
        } else {
          ctaText = null;
        }
      } else {
        ctaText = null;
      }
      if ((dirtyFlags & 0xc40L) != 0L) {
        LiveData viewModelSummaryLiveData;
        if (viewModel != null) {
          viewModelSummaryLiveData = viewModel.summaryLiveData;
        } else {
          viewModelSummaryLiveData = null;
        }
        updateLiveDataRegistration(6, viewModelSummaryLiveData);
        if (viewModelSummaryLiveData != null) {
          summaryText = (String) viewModelSummaryLiveData.getValue();
        } else {
          summaryText = null;
        }
      } else {
        summaryText = null;
      }
      // Searching true shows clFrameLayout. The branch bits set below tell the later visibility
      // chains which side of searching was taken.
      long searchingDirty = dirtyFlags & 0xd00L;
      if (searchingDirty != 0L) {
        if (viewModel != null) {
          viewModelSearchingView = viewModel.searchingView;
        } else {
          viewModelSearchingView = null;
        }
        updateLiveDataRegistration(8, viewModelSearchingView);
        if (viewModelSearchingView != null) {
          viewModelSearchingViewGetValue = (Boolean) viewModelSearchingView.getValue();
        } else {
          viewModelSearchingViewGetValue = null;
        }
        searching = ViewDataBinding.safeUnbox(viewModelSearchingViewGetValue);
        if (searchingDirty != 0L) {
          if (searching) {
            dirtyFlags |= 0x200000L;
          } else {
            dirtyFlags |= 0x100000L;
          }
        }
        // Each pair below runs only if the matching loading-false bit is already set. The
        // searching result then adds the bit that decides whether noResult, extra or error has to
        // be read next.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
          if (searching) {
            dirtyFlags |= 0x800000L;
          } else {
            dirtyFlags |= 0x400000L;
          }
        }
        if ((dirtyFlags & 0x4000000000L) != 0L) {
          if (searching) {
            dirtyFlags |= 0x8000000L;
          } else {
            dirtyFlags |= 0x4000000L;
          }
        }
        if ((dirtyFlags & 0x1000000000L) != 0L) {
          if (searching) {
            dirtyFlags |= 0x20000000000L;
          } else {
            dirtyFlags |= 0x10000000000L;
          }
        }
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
          if (searching) {
            dirtyFlags |= 0x800000000000L;
          } else {
            dirtyFlags |= 0x400000000000L;
          }
        }
        // Searching true gives 0 (visible) and false gives 8 (gone), and the result goes to
        // clFrameLayout.
        searchingVisibility = searching ? 0 : 8;
      } else {
        viewModelSearchingView = null;
        viewModelSearchingViewGetValue = null;
        searchingVisibility = 0;
        searching = false;
      }
      // The timer value becomes the progress of btncardSearchCars. A null Integer unboxes to 0.
      if ((dirtyFlags & 0xe00L) != 0L) {
        LiveData viewModelTimerView;
        if (viewModel != null) {
          viewModelTimerView = viewModel.timerView;
        } else {
          viewModelTimerView = null;
        }
        updateLiveDataRegistration(9, viewModelTimerView);
        timerValue = ViewDataBinding.safeUnbox(viewModelTimerView != null ? (Integer) viewModelTimerView.getValue() : null);
      } else {
        timerValue = 0;
      }
    } else {
      viewModelErrorView = null;
      viewModelErrorViewGetValue = null;
      ctaText = null;
      summaryText = null;
      viewModelSearchingView = null;
      viewModelSearchingViewGetValue = null;
      timerValue = 0;
      errorVisibility = 0;
      maxTime = 0;
      loadingShown = false;
      initialVisibility = 0;
      searchingVisibility = 0;
      errorShown = false;
      searching = false;
    }
    // 0x1105000000000 is made of the bits set when loading is false. Searching has to be read even
    // if only loading changed, so it is registered and read here. When no LiveData is at hand, it
    // falls back to the value read earlier.
    if ((dirtyFlags & 0x1105000000000L) != 0L) {
      if (viewModel != null) {
        viewModelSearchingView = viewModel.searchingView;
      }
      updateLiveDataRegistration(8, viewModelSearchingView);
      searching = ViewDataBinding.safeUnbox(viewModelSearchingView != null ? (Boolean) viewModelSearchingView.getValue() : viewModelSearchingViewGetValue);
      if ((dirtyFlags & 0xd00L) != 0L) {
        if (searching) {
          dirtyFlags |= 0x200000L;
        } else {
          dirtyFlags |= 0x100000L;
        }
      }
      if ((dirtyFlags & 0x100000000000L) != 0L) {
        if (searching) {
          dirtyFlags |= 0x800000L;
        } else {
          dirtyFlags |= 0x400000L;
        }
      }
      if ((dirtyFlags & 0x4000000000L) != 0L) {
        if (searching) {
          dirtyFlags |= 0x8000000L;
        } else {
          dirtyFlags |= 0x4000000L;
        }
      }
      if ((dirtyFlags & 0x1000000000L) != 0L) {
        if (searching) {
          dirtyFlags |= 0x20000000000L;
        } else {
          dirtyFlags |= 0x10000000000L;
        }
      }
      if ((dirtyFlags & 0x1000000000000L) != 0L) {
        if (searching) {
          dirtyFlags |= 0x800000000000L;
        } else {
          dirtyFlags |= 0x400000000000L;
        }
      }
    }
    OneShot noResultEvent;
    boolean hasNoResult;
    boolean extraShown;
    int idleVisibility;
    Boolean viewModelExtraLiveDataGetValue;
    LiveData viewModelExtraLiveData;
    LiveData viewModelNoResultView;
    // 0x410004400000 is made of the bits set when searching is false. Only then can error,
    // noResult or extra still change a visibility, so they are read in this block.
    if ((0x410004400000L & dirtyFlags) != 0L) {
      // This bit is set in the cardView chain when searching is false, so the error flag must be
      // known to decide whether the card hides.
      long errorDirty = dirtyFlags & 0x400000000000L;
      if (errorDirty != 0L) {
        if (viewModel != null) {
          viewModelErrorView = viewModel.errorView;
        }
        updateLiveDataRegistration(0, viewModelErrorView);
        errorShown = ViewDataBinding.safeUnbox(viewModelErrorView != null ? (Boolean) viewModelErrorView.getValue() : viewModelErrorViewGetValue);
        if (errorDirty != 0L) {
          if (errorShown) {
            dirtyFlags |= 0x2000000L;
          } else {
            dirtyFlags |= 0x1000000L;
          }
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
          if (errorShown) {
            dirtyFlags |= 0x800000000L;
          } else {
            dirtyFlags |= 0x400000000L;
          }
        }
      }
      // Reached when searching is false in the progress chain. Only the presence of a noResult
      // event counts here, not the list inside it.
      long noResultDirty = dirtyFlags & 0x400000L;
      if (noResultDirty != 0L) {
        if (viewModel != null) {
          viewModelNoResultView = viewModel.noResultView;
        } else {
          viewModelNoResultView = null;
        }
        updateLiveDataRegistration(5, viewModelNoResultView);
        if (viewModelNoResultView != null) {
          noResultEvent = (OneShot) viewModelNoResultView.getValue();
        } else {
          noResultEvent = null;
        }
        hasNoResult = noResultEvent != null;
        if (noResultDirty != 0L) {
          if (hasNoResult) {
            dirtyFlags |= 0x80000000000L;
          } else {
            dirtyFlags |= 0x40000000000L;
          }
        }
      } else {
        hasNoResult = false;
        viewModelNoResultView = null;
        noResultEvent = null;
      }
      // Extra is needed when not searching leaves either the location texts or nothingroundFound
      // undecided. The result sets the next branch bit in each of those chains.
      if ((dirtyFlags & 0x10004000000L) != 0L) {
        if (viewModel != null) {
          viewModelExtraLiveData = viewModel.extraLiveData;
        } else {
          viewModelExtraLiveData = null;
        }
        updateLiveDataRegistration(7, viewModelExtraLiveData);
        if (viewModelExtraLiveData != null) {
          viewModelExtraLiveDataGetValue = (Boolean) viewModelExtraLiveData.getValue();
        } else {
          viewModelExtraLiveDataGetValue = null;
        }
        extraShown = ViewDataBinding.safeUnbox(viewModelExtraLiveDataGetValue);
        if ((dirtyFlags & 0x4000000L) != 0L) {
          if (extraShown) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
        if ((dirtyFlags & 0x40000000000L) != 0L) {
          if (extraShown) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          }
        }
        if ((dirtyFlags & 0x10000000000L) != 0L) {
          if (extraShown) {
            dirtyFlags |= 0x80000L;
          } else {
            dirtyFlags |= 0x40000L;
          }
        }
        // Extra true hides nothingroundFound in the idle case, but only when the not-loading and
        // not-searching bit for that view is set.
        if ((dirtyFlags & 0x10000000000L) != 0L && extraShown) {
          idleVisibility = 8;
        } else {
          idleVisibility = 0;
        }
      } else {
        viewModelExtraLiveData = null;
        viewModelExtraLiveDataGetValue = null;
        extraShown = false;
        idleVisibility = 0;
      }
    } else {
      viewModelExtraLiveData = null;
      viewModelExtraLiveDataGetValue = null;
      viewModelNoResultView = null;
      noResultEvent = null;
      hasNoResult = false;
      extraShown = false;
      idleVisibility = 0;
    }
    if ((dirtyFlags & 0x1000000000L) != 0L) {
      if (searching) {
        idleVisibility = 8;
      }
    } else {
      idleVisibility = 0;
    }
    int animationVisibility;
    // Loading hides nothingroundFound outright. Otherwise it takes idleVisibility: for example,
    // loading false, searching false and extra false give 0.
    if ((dirtyFlags & 0xd82L) != 0L) {
      animationVisibility = loadingShown ? 8 : idleVisibility;
    } else {
      animationVisibility = 0;
    }
    boolean resultsMissing;
    int progressVisibility;
    OneShot resultsEvent;
    // Results are read when the error flag is false for the card, or when noResult is absent for
    // the progress animation. Extra is then read again for the progress animation.
    if ((dirtyFlags & 0x40001000000L) != 0L) {
      long resultsDirty = dirtyFlags & 0x1000000L;
      if (resultsDirty != 0L) {
        LiveData viewModelResultsView;
        if (viewModel != null) {
          viewModelResultsView = viewModel.resultsView;
        } else {
          viewModelResultsView = null;
        }
        updateLiveDataRegistration(3, viewModelResultsView);
        if (viewModelResultsView != null) {
          resultsEvent = (OneShot) viewModelResultsView.getValue();
        } else {
          resultsEvent = null;
        }
        // A null results event means there are no results yet, which later hides cardView.
        resultsMissing = resultsEvent == null;
        if (resultsDirty != 0L) {
          if (resultsMissing) {
            dirtyFlags |= 0x20000000L;
          } else {
            dirtyFlags |= 0x10000000L;
          }
        }
      } else {
        resultsEvent = null;
        resultsMissing = false;
      }
      if ((dirtyFlags & 0x40000000000L) != 0L) {
        if (viewModel != null) {
          viewModelExtraLiveData = viewModel.extraLiveData;
        }
        updateLiveDataRegistration(7, viewModelExtraLiveData);
        extraShown = ViewDataBinding.safeUnbox(viewModelExtraLiveData != null ? (Boolean) viewModelExtraLiveData.getValue() : viewModelExtraLiveDataGetValue);
        if ((dirtyFlags & 0x4000000L) != 0L) {
          if (extraShown) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
        if ((dirtyFlags & 0x40000000000L) != 0L) {
          if (extraShown) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          }
        }
        if ((dirtyFlags & 0x10000000000L) != 0L) {
          if (extraShown) {
            dirtyFlags |= 0x80000L;
          } else {
            dirtyFlags |= 0x40000L;
          }
        }
        // Extra true shows cardSearchingAnimation, and false hides it.
        progressVisibility = extraShown ? 0 : 8;
      } else {
        progressVisibility = 0;
      }
    } else {
      resultsEvent = null;
      progressVisibility = 0;
      resultsMissing = false;
    }
    if ((dirtyFlags & 0x400000L) != 0L) {
      if (hasNoResult) {
        progressVisibility = 8;
      }
    } else {
      progressVisibility = 0;
    }
    if ((dirtyFlags & 0x100000000000L) != 0L) {
      if (searching) {
        progressVisibility = 8;
      }
    } else {
      progressVisibility = 0;
    }
    // Loading true hides cardSearchingAnimation, whatever extra, noResult or searching gave.
    if ((dirtyFlags & 0xda2L) != 0L) {
      if (loadingShown) {
        progressVisibility = 8;
      }
    } else {
      progressVisibility = 0;
    }
    // Set only when a results event exists. Its list then decides the card: an empty list gives 8
    // and a list with items gives 0. A null list counts as not empty and leaves the card visible.
    long resultsListDirty = dirtyFlags & 0x10000000L;
    int resultsListVisibility;
    if (resultsListDirty != 0L) {
      List resultsList;
      if (resultsEvent != null) {
        resultsList = (List) resultsEvent.value;
      } else {
        resultsList = null;
      }
      boolean resultsEmpty;
      if (resultsList != null) {
        resultsEmpty = resultsList.isEmpty();
      } else {
        resultsEmpty = false;
      }
      if (resultsListDirty != 0L) {
        dirtyFlags |= resultsEmpty ? 2147483648L : 1073741824L;
      }
      if (resultsEmpty) {
        resultsListVisibility = 8;
      } else {
        resultsListVisibility = 0;
      }
    } else {
      resultsListVisibility = 0;
    }
    // Reached when extra is false in the location chain. A missing noResult event sets 0x20000,
    // and a present one sets 0x10000 so that its list is inspected below.
    long noResultReadDirty = dirtyFlags & 0x1000L;
    boolean noResultMissing;
    if (noResultReadDirty != 0L) {
      if (viewModel != null) {
        viewModelNoResultView = viewModel.noResultView;
      }
      updateLiveDataRegistration(5, viewModelNoResultView);
      if (viewModelNoResultView != null) {
        noResultEvent = (OneShot) viewModelNoResultView.getValue();
      }
      noResultMissing = noResultEvent == null;
      if (noResultReadDirty != 0L) {
        if (noResultMissing) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        }
      }
    } else {
      noResultMissing = false;
    }
    // When the error-false branch is active, a missing results event hides the card; otherwise the
    // list test decides. Error, searching and loading then each force 8 in turn, and loading is
    // checked last.
    int cardVisibility = (dirtyFlags & 0x1000000L) != 0L ? resultsMissing ? 8 : resultsListVisibility : 0;
    if ((dirtyFlags & 0x400000000000L) != 0L) {
      if (errorShown) {
        cardVisibility = 8;
      }
    } else {
      cardVisibility = 0;
    }
    if ((dirtyFlags & 0x1000000000000L) != 0L) {
      if (searching) {
        cardVisibility = 8;
      }
    } else {
      cardVisibility = 0;
    }
    if ((dirtyFlags & 0xd0bL) != 0L) {
      if (loadingShown) {
        cardVisibility = 8;
      }
    } else {
      cardVisibility = 0;
    }
    // Location texts show only when the noResult list is empty. A list with items gives 8, and so
    // does a null list, because it counts as not empty.
    long noResultListDirty = dirtyFlags & 0x10000L;
    int locationVisibility;
    if (noResultListDirty != 0L) {
      if (noResultEvent != null) {
        noResultList = (List) noResultEvent.value;
      }
      boolean noResultEmpty;
      if (noResultList != null) {
        noResultEmpty = noResultList.isEmpty();
      } else {
        noResultEmpty = false;
      }
      if (noResultListDirty != 0L) {
        dirtyFlags |= noResultEmpty ? 8589934592L : 4294967296L;
      }
      if (!noResultEmpty) {
        locationVisibility = 8;
      } else {
        locationVisibility = 0;
      }
    } else {
      locationVisibility = 0;
    }
    // When extra is not in play, or no noResult event exists, the location texts fall back to
    // visible before the searching and extra overrides are applied.
    if ((dirtyFlags & 0x1000L) == 0L || noResultMissing) {
      locationVisibility = 0;
    }
    if ((dirtyFlags & 0x4000000L) != 0L) {
      if (extraShown) {
        locationVisibility = 8;
      }
    } else {
      locationVisibility = 0;
    }
    if ((dirtyFlags & 0x4000000000L) != 0L) {
      if (searching) {
        locationVisibility = 8;
      }
    } else {
      locationVisibility = 0;
    }
    // Loading hides both location texts regardless of the rest. The same mask also guards the
    // write of cardSearchingAnimation below.
    long loadingDirty = dirtyFlags & 0xda2L;
    int locationsVisibility;
    if (loadingDirty != 0L) {
      locationsVisibility = loadingShown ? 8 : locationVisibility;
    } else {
      locationsVisibility = 0;
    }
    // The maximum is written only when the view model changes or on the initial bind, and progress
    // is written whenever the timer changes as well.
    if ((dirtyFlags & 0xc00L) != 0L) {
      this.btncardSearchCars.setMax(maxTime);
    }
    if ((dirtyFlags & 0xe00L) != 0L) {
      this.btncardSearchCars.setProgress(timerValue);
    }
    if ((dirtyFlags & 0xc04L) != 0L) {
      this.cardSearchInitial.setVisibility(initialVisibility);
    }
    // The listeners are final, so they are attached once, on the initial bind, and never detached.
    if ((dirtyFlags & 0x800L) != 0L) {
      this.cardSearchProgress.setOnClickListener(this.firstClickListener);
      this.secondView.setOnClickListener(this.thirdClickListener);
      this.thirdView.setOnClickListener(this.fourthClickListener);
      this.tvCta.setOnClickListener(this.secondClickListener);
    }
    if (loadingDirty != 0L) {
      this.cardSearchingAnimation.setVisibility(progressVisibility);
      this.tvDroplocation.setVisibility(locationsVisibility);
      this.tvPickuplocation.setVisibility(locationsVisibility);
    }
    if ((dirtyFlags & 0xd00L) != 0L) {
      this.clFrameLayout.setVisibility(searchingVisibility);
    }
    // Both views show together for an error and hide together otherwise.
    if ((dirtyFlags & 0xc01L) != 0L) {
      this.clImageHolder.setVisibility(errorVisibility);
      this.loadertextsearch.setVisibility(errorVisibility);
    }
    if ((dirtyFlags & 0xd0bL) != 0L) {
      this.cardView.setVisibility(cardVisibility);
    }
    if ((dirtyFlags & 0xd82L) != 0L) {
      this.nothingroundFound.setVisibility(animationVisibility);
    }
    if ((dirtyFlags & 0xc10L) != 0L) {
      // TextViewBindingAdapter.setText leaves the view untouched when the new text equals the
      // current one. A null text clears the view.
      TextViewBindingAdapter.setText(this.tvAdTag, ctaText);
    }
    if ((dirtyFlags & 0xc40L) != 0L) {
      TextViewBindingAdapter.setText(this.tvCta, summaryText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelErrorView((LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelLoadingView((LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelInitialView((LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelResultsView((LiveData) object, fieldId);
      case 4 :
        return onChangeViewModelCtaLiveData((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeViewModelNoResultView((LiveData) object, fieldId);
      case 6 :
        return onChangeViewModelSummaryLiveData((MutableLiveData) object, fieldId);
      case 7 :
        return onChangeViewModelExtraLiveData((MutableLiveData) object, fieldId);
      case 8 :
        return onChangeViewModelSearchingView((LiveData) object, fieldId);
      case 9 :
        return onChangeViewModelTimerView((LiveData) object, fieldId);
    }
    return false;
  }

  /**
   * fieldId 0 marks a change of the LiveData value itself. The handler sets the slot's bit, here
   * 0x1, and returns true so the caller schedules a rebind; any other fieldId returns false and
   * the binding stays unchanged.
   */
  private boolean onChangeViewModelErrorView(LiveData ViewModelErrorView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoadingView(LiveData ViewModelLoadingView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelInitialView(LiveData ViewModelInitialView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelResultsView(LiveData ViewModelResultsView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slots 4, 6 and 7 are cast to MutableLiveData, so each object registered in those slots must be
   * a MutableLiveData, or this cast throws.
   */
  private boolean onChangeViewModelCtaLiveData(MutableLiveData ViewModelCtaLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelNoResultView(LiveData ViewModelNoResultView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSummaryLiveData(MutableLiveData ViewModelSummaryLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelExtraLiveData(MutableLiveData ViewModelExtraLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x100 is part of the 0xd00 group, so a searching change makes executeBindings recompute
   * clFrameLayout and the branches that depend on searching.
   */
  private boolean onChangeViewModelSearchingView(LiveData ViewModelSearchingView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTimerView(LiveData ViewModelTimerView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (8 == variableId) {
      setViewModel((SearchMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
