package app.ui.destination;

/**
 * The host of the location rows (DestinationActivity4): ChipAndDestAdapter's mode 1 takes it, and
 * a tapped row hands it to ClickHandler(1).
 */
public interface LocationInterface {
}
