/*
 * Shows a native ad in the main screen's ad slot once it loads. `MainActivity` holds the loaded ad
 * in `nativeAd`, and this listener writes the container it finds into `nativeAdLayout`.
 * `onAdLoaded` goes through these steps in order: it unregisters old views, inflates and attaches
 * the ad layout, adds the AdChoices view, fills in the text, then registers media, icon and
 * clickable views with the SDK. Every other callback is empty.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.charginganimation.charginganimator.R
import com.example.charginganimator.activities.MainActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdListener

class MainActivityAdListener(private val activity: MainActivity) : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad) {}

    /**
     * Load failures are not reported or retried; the slot is left as it was.
     */
    override fun onError(ad: Ad?, adError: AdError?) {

    }

    override fun onAdLoaded(ad: Ad) {

        // The identity check skips callbacks for any ad object other than the one the activity
        // currently holds.
        if (activity.nativeAd != null && activity.nativeAd === ad) {
            // Registering again without this first would leave earlier views tied to the same ad.
            activity.nativeAd!!.unregisterView()
            //fbnative layout  and native ad view
            // Add the Ad view into the ad container.
            activity.nativeAdLayout = activity.findViewById(R.id.native_container)
            val inflater = LayoutInflater.from(activity)
            // The container is passed only for layout parameters; adding the view happens
            // explicitly on the next line.
            val adView =
                inflater.inflate(R.layout.native_fbads_layout, activity.nativeAdLayout, false) as LinearLayout
            activity.nativeAdLayout?.addView(adView)
            // Add the AdOptionsView
            val adChoicesContainer: LinearLayout = activity.findViewById(R.id.ad_choices_container)
            // The options view is tied to both the ad and the container that shows it.
            val adOptionsView =
                AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout)
            // Any earlier AdChoices view is removed, then the new one is inserted at index 0.
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adOptionsView, 0)

            //native ad views
            val nativeAdIcon: MediaView = adView.findViewById<MediaView>(R.id.native_ad_icon)
            val nativeAdTitle: TextView = adView.findViewById<TextView>(R.id.native_ad_title)
            val nativeAdMedia: MediaView = adView.findViewById<MediaView>(R.id.native_ad_media)
            val nativeAdSocialContext: TextView =
                adView.findViewById<TextView>(R.id.native_ad_social_context)
            val nativeAdBody: TextView = adView.findViewById<TextView>(R.id.native_ad_body)
            val sponsoredLabel: TextView = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
            val nativeAdCallToAction: Button = adView.findViewById(R.id.native_ad_call_to_action)

            //setting data to views
            // Setting the Text

            nativeAdTitle.setText(activity.nativeAd!!.advertiserName)
            nativeAdBody.setText(activity.nativeAd!!.adBodyText)
            nativeAdSocialContext.setText(activity.nativeAd!!.adSocialContext)
            // Ads with no call to action keep the button's space but do not show it.
            nativeAdCallToAction.visibility =
                if (activity.nativeAd!!.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdCallToAction.setText(activity.nativeAd!!.adCallToAction)
            sponsoredLabel.setText(activity.nativeAd!!.sponsoredTranslation)

            // Create a list of clickable views
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(nativeAdTitle)
            clickableViews.add(nativeAdCallToAction)


            // This call must come after all views are filled. It links the inflated layout to the
            // ad so the SDK can show media and icon and handle clicks.
            activity.nativeAd!!.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
            )

        }
    }

    override fun onAdClicked(ad: Ad) {}
    override fun onLoggingImpression(ad: Ad) {}
}
