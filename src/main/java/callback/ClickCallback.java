package callback;

/**
 * Receives the clicks of a binding's views, each as the source id its OnClickListener was built with.
 */
public interface ClickCallback {
  void onClickCallback(int sourceId);
}
