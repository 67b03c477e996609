package callback;

/**
 * Receives the clicks of a binding's views, each as the source id its ClickListener was built with.
 */
public interface ClickHandler {
  void handleClick(int sourceId);
}
