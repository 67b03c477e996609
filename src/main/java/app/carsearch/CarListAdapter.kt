/*
 * Binds car search results into RecyclerView rows, and each row maps its display position through
 * positions to an entry in cars. onBindViewHolder builds image URLs from the stored region's
 * domain and fills the location, class, provider and feature text. It shows an ad on every fifth
 * position when ads exist and routes clicks to CarListener. cars, positions, ads and filters are
 * filled from outside the adapter; the row count is positions.size, or zero while cars is empty.
 */
package app.carsearch

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemBinding
import app.preferences.PreferenceStore
import app.utils.getLocalizedString
import app.utils.hide
import app.utils.loadImage
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.CarModel
import com.zennoto.rentalcars.dataprovider.FilterModel2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber
import java.util.Locale

class CarListAdapter(val carInterface: CarListener, val preferences: PreferenceStore, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val cars = ArrayList<CarModel>()
    /**
     * Maps each display position to an index in cars, so the rows can show a subset or a
     * reordering of cars.
     */
    val positions = ArrayList<Int>()
    val firebaseInstance = FirebaseRemoteConfig.getInstance()
    /**
     * Ad entries indexed by position / 5; an index past the end is caught in onBindViewHolder, and
     * that row shows no ad.
     */
    val ads = ArrayList<AdsData>()
    /**
     * Filter definitions looked up by policy key to get the display text appended under the
     * location line.
     */
    var filters: FilterModel2? = null

    // The filter and the shown positions under the names SearchMainObserver fills.
    var filterModel by ::filters
    val extraItems get() = positions

    /**
     * An empty cars gives zero rows even if positions still holds entries, so binding never
     * indexes into an empty cars.
     */
    override fun getItemCount() = if (cars.isNotEmpty()) positions.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleItemViewHolder(binding)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val h = (holder as SimpleItemViewHolder)

        // The cars index for this row; for example, positions [3, 0] shows cars[3] first and
        // cars[0] second.
        val arraypos = positions[position]

        Timber.d("arraypos = $positions")

        val carModel = cars[arraypos]

        // every fifth position carries an ad, if one is available
        val adnumber = position / 5
        // Positions 0, 5 and 10 are ad slots that use ads[0], ads[1] and ads[2]; position 7 gives
        // adnumber 1, but isAd is false.
        val isAd = (position % 5) == 0

        val adData =
            if (isAd && ads.isNotEmpty()) {
                var ad: AdsData? = null
                try {
                    ad = ads[adnumber]
                    // The impression is reported only after the index lookup succeeds, so a
                    // missing ad reports nothing and the bind carries on.
                    carInterface.onAdImpression(ad)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ad
            } else
                null

        val filterModel = filters
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val binding = h.binding
        val itemContext = binding.root.context
        binding.setCarModel(carModel)

        val providerCode = carModel.agency?.providerCode ?: ""
        val region = preferences.getRegion()
        val providersConfig = preferences.getProvidersConfig()
        // The logo path comes from the providers config keyed by providerCode and is prefixed with
        // the region's domain; no region, an empty result or any JSON lookup failure leaves the
        // logo null.
        val agencyLogo: String? = try {
            val logoPath = providersConfig?.getJSONObject(providerCode)?.getString("horizontalUrl") ?: ""
            if (region != null) {
                val url = (region.fullDomainName ?: "") + logoPath
                Timber.d("agencylogo $url")
                if (url == "") null else url
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val thumb = carModel.car?.thumb
        val thumbRegion = preferences.getRegion()
        // A thumb containing http is used as is, and any other thumb is prefixed with the region
        // domain, so /img/a.jpg becomes domain + /img/a.jpg; a null or empty thumb, or no region,
        // gives null.
        val carImage: String? = if (thumbRegion != null) {
            val fullDomainName = thumbRegion.fullDomainName ?: ""
            val url = if (thumb != null && thumb.contains("http")) thumb else fullDomainName + thumb
            Timber.d("carthumbnail = $url")
            if (thumb == null || thumb == "") null else url
        } else {
            null
        }

        binding.setSubtitle(carImage)
        binding.setTitle(agencyLogo)
        // Logo URLs containing opaque-provider show the opaque provider view instead; INVISIBLE
        // keeps the logo's space in the layout.
        if (agencyLogo?.contains("opaque-provider") == true) {
            binding.opaqueProviderView.visibility = View.VISIBLE
            binding.agencyLogoImage.visibility = View.INVISIBLE
        } else {
            binding.opaqueProviderView.visibility = View.GONE
            binding.agencyLogoImage.visibility = View.VISIBLE
        }
        binding.setAds(adData)
        Timber.d("localizedPrice ${adData?.cpcEstimate}")
        // Remote config is fetched and activated on each bind, and the holder applies it when the
        // task completes, whether or not it succeeded.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            h.applyRemoteConfig(remoteConfig, itemContext)
        }

        if (adData != null) {
            // Removes the padding query fragment from the ad logo path before prefixing the region
            // domain.
            val logoPath = (adData.logoUrl ?: "").replace("&padX=5&padY=5", "")
            val adsRegion = preferences.getRegion()
            if (adsRegion != null) {
                try {
                    val adsLogoUrl = (adsRegion.fullDomainName ?: "") + logoPath
                    Timber.d("adslogo $adsLogoUrl")
                    binding.imageView91.loadImage(itemContext, adsLogoUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            binding.adsLayout.setOnClickListener { carInterface.onAdClick(adData, position) }
        }

        val locType = carModel.agency?.pickupLocation?.locType ?: ""
        // The pickup location type is localized, its first letter uppercased and underscores
        // turned into spaces; for example, a localized in_terminal becomes In terminal.
        var locationName = getLocalizedString(itemContext, locType.lowercase(Locale.ROOT))
        if (locationName.isNotEmpty()) {
            locationName = "${locationName[0].toString().uppercase(Locale.ROOT)}${locationName.substring(1)}"
        }
        val locationText = locationName.replace("_", " ")
        val airportCode = carModel.agency?.pickupLocation?.airportCode ?: ""
        val locationView = binding.locationTextView
        if (airportCode == "") {
            locationView.text = locationText
        } else {
            // With an airport code, the line reads, for example, Airport . JFK.
            locationView.text = "$locationText . $airportCode"
        }

        binding.carClassTextView.text = "${getLocalizedString(itemContext, "Or similar")} ${carModel.car?.carclass}"

        Timber.d("policies = ${carModel.filter?.policies}")
        Timber.d("policies = ${filterModel?.policies}")
        // Each policy on the car adds a line with its display text from filters, or an empty line
        // when filters lacks it; the empty lines are dropped further down.
        carModel.filter?.policies?.forEach { policy ->
            val valueDisplay = filterModel?.policies?.get(policy)?.valueDisplay ?: ""
            locationView.text = "${locationView.text}\n$valueDisplay"
        }

        val providersView = binding.providersTextView
        val providersContext = providersView.context
        // numProviders is a string: any value other than "1" shows the number of sites, and "1"
        // names the cheapest provider.
        if (carModel.numProviders != "1") {
            providersView.text = providersContext.getString(R.string.from) + carModel.numProviders +
                    providersContext.getString(R.string.sites)
        } else {
            providersView.text = providersContext.getString(R.string.from) + carModel.cheapestProviderName
        }

        binding.filterButton.setOnClickListener { carInterface.onFilterClick() }
        binding.carLayout.setOnClickListener { carInterface.onCarClick(carModel, position) }
        binding.detailsButton.setOnClickListener { carInterface.onCarDetailsClick(carModel) }

        var doorsFound = false
        var acFound = false
        // If features is null or empty, the door and AC views keep their earlier visibility. A
        // feature containing the localized doors word shows what is left as the door count, so 4
        // doors becomes 4, and doorsFound stops later features from hiding it.
        carModel.car?.features?.forEach { feature ->
            if (feature.contains(getLocalizedString(itemContext, "doors"))) {
                binding.doorsTextView.text = feature.lowercase(Locale.ROOT)
                    .replace(getLocalizedString(itemContext, "doors"), "")
                    .replace(" ", "")
                binding.doorsTextView.visibility = View.VISIBLE
                binding.doorsImageView.visibility = View.VISIBLE
                doorsFound = true
            } else if (!doorsFound) {
                binding.doorsTextView.visibility = View.GONE
                binding.doorsImageView.visibility = View.GONE
            }
            // The AC terms match as substrings of the lowercased feature, except the short ac
            // term, which needs word boundaries so that words merely containing those letters
            // don't match; acFound keeps an earlier match visible.
            if (feature.lowercase(Locale.ROOT).contains(getLocalizedString(itemContext, "air conditioning"))
                || feature.lowercase(Locale.ROOT).contains(getLocalizedString(itemContext, "aircon"))
                || feature.lowercase(Locale.ROOT).contains(getLocalizedString(itemContext, "a/c"))
                || Regex("\\b" + Regex.escape(getLocalizedString(itemContext, "ac")) + "\\b")
                    .containsMatchIn(feature.lowercase(Locale.ROOT))
            ) {
                Timber.d("ACTEST true $position")
                binding.imageViewAc.visibility = View.VISIBLE
                binding.textViewAc.visibility = View.VISIBLE
                acFound = true
            } else if (!acFound) {
                Timber.d("ACTEST false $position")
                binding.imageViewAc.hide()
                binding.textViewAc.hide()
            }
        }

        // show at most two non-empty lines, each prefixed with a tick icon
        val lines = locationView.text.toString().split("\n")
        val builder = SpannableStringBuilder()
        var shownLines = 0
        // Empty lines, such as policies that filters lacks, are skipped and don't count toward the
        // limit of two.
        for (line in lines) {
            if (line.isNotEmpty() && shownLines < 2) {
                val drawable = itemContext.getDrawable(R.drawable.ic_tick)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val span = ImageSpan(drawable!!, ImageSpan.ALIGN_BASELINE)
                builder.append(" ")
                // The span covers only the placeholder space appended just before it, so the tick
                // drawable replaces that single character.
                builder.setSpan(span, builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(" $line\n")
                shownLines++
            }
        }
        locationView.text = builder
    }
}
