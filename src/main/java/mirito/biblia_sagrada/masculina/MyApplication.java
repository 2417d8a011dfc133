package mirito.biblia_sagrada.masculina;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver
{

    private Activity currentActivity;
    private AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        // Log the Mobile Ads SDK version.
        Log.d("MyApplication", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        //Initialize the Mobile Ads SDK..

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });


        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while an ad is on screen are not recorded, so currentActivity keeps
        // the one from before the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface OnShowAdCompleteListener {
        public void onShowAdComplete();
    }

    // Classe gerenciadora interna.
    private class AppOpenAdManager {

        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;

        private long loadTime = 0;

        /** Solicita um novo anúncio de abertura de aplicativo.*/
        private void fetchAd(final Context context) {
            // Não solicite se já houver um carregamento em andamento ou um anúncio carregado ainda disponível.
            if (isAdAvailable() || isLoadingAd) {
                return;
            }
            // Set before the request so a call made during loading returns early.
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, getResources().getString(R.string.admob_open), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // Chamado quando um anúncio for carregado.
                            appOpenAd = ad;
                            isLoadingAd = false;
                            // Starts the 4-hour validity window checked by isAdAvailable.
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Lidar com o erro.

                            isLoadingAd = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        /** Exibe o anúncio de abertura do app, se disponível.*/
        private void showAdIfAvailable(@NonNull final Activity activity) {
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                            return;
                        }
                    });
        }

        /** Exibe o anúncio de abertura do app se todas as condições forem atendidas. */
        private void showAdIfAvailable(
                @NonNull final Activity activity,
                @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            // Se o anúncio de abertura estiver sendo mostrado, não tente mostrá-lo novamente.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");

                return;
            }

            // Se o anúncio de abertura não estiver disponível, inicie uma solicitação de anúncio.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");

                // Called even though nothing was shown, so callers are never left waiting.
                onShowAdCompleteListener.onShowAdComplete();
                fetchAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");

            // Callbacks are set before show(activity) shows the ad, so none are missed.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Chamado quando o anúncio for dispensado. Defina os objetos de anúncio como nulos para que não sejam usados novamente.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                            onShowAdCompleteListener.onShowAdComplete();
                            fetchAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Chamado quando fullscreen content falha em exibir.
                            // Defina os objetos de anúncio como nulos para que não sejam usados novamente.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                            onShowAdCompleteListener.onShowAdComplete();
                            fetchAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Chamado quando fullscreen content for mostrado.
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before showing so a foreground event during the ad returns early.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

        /** Verifica se o anúncio existe e pode ser mostrado. */
        private boolean isAdAvailable() {
            // An ad older than 4 hours counts as unavailable and is replaced on the next fetch.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        /**
         * Verifica se foi carregado menos de n horas atrás.
         * @param numHours o número de horas
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Example: 4 hours is 14,400,000 ms, so a difference of 14,400,000 or more reads as
            // expired.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }


    }
}
