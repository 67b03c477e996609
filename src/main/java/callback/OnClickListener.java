package callback;

import android.view.View;

/**
 * A bound view's click listener: hands the click to the binding as a fixed source id. It stands in
 * for the click listener class the data-binding compiler generates.
 */
public final class OnClickListener implements View.OnClickListener {
  private final int sourceId;

  private final ClickCallback handler;

  /** The middle argument, always 0 in the bindings, is not used. */
  public OnClickListener(int sourceId, int unused, ClickCallback handler) {
    this.sourceId = sourceId;
    this.handler = handler;
  }

  @Override
  public void onClick(View view) {
    handler.onClickCallback(sourceId);
  }
}
