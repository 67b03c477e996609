package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import coil.Coil;
import coil.request.ImageRequest;

import com.zennoto.rentalcars.dataprovider.CarModel;

/**
 * Binding adapters of the car result cards.
 */
public final class BindingAdapters {
  private BindingAdapters() {
  }

  /** Loads the image at url into the view with the app-wide image loader. */
  public static void loadImage(ImageView view, String url) {
    ImageRequest request = new ImageRequest.Builder(view.getContext()).data(url).target(view).build();
    Coil.imageLoader(view.getContext()).enqueue(request);
  }

  /** Shows the car's model name; no car shows nothing. */
  public static void bindCarModel(TextView view, CarModel carModel) {
    view.setText(carModel == null || carModel.getCar() == null ? null : carModel.getCar().getName());
  }
}
