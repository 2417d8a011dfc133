package mirito.biblia_sagrada.masculina;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity
{
    private static final String TAG = "MainActivity";

    // Gerenciador de anúncios intersticiais
    private InterstitialAd interstitialAd;

    // Gerenciador anúncios de banner
    private AdView adView;
    private LinearLayout adContainer;

    WebView webView;
    //variáveis do contador de cliques
    int clickCount = 0;

    // Banner
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Example: 1080 px at density 2.75 gives 392.7 dp, cut to 392 by the int cast.
        float density = metrics.density;

        // Determine a largura do banner.
        float widthPixels = adContainer.getWidth();

        // Se a largura estiver em 0, forneça uma largura de corpo como um substituto.
        if (widthPixels == 0) {
            widthPixels = metrics.widthPixels;
        }

        // Converta a largura em dp (density-independent pixels - pixels independentes de densidade).
        float adWidth = (widthPixels / density);

        // Determine o tamanho ideal do banner para a largura.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
    }

    // Banner
    private void loadBannerAd() {
        // A new AdView on each call; the container is emptied first so it holds only the newest
        // one.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner));

        // Substitua o conteúdo do contêiner pela visualização do anúncio.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Inicie a visualização de anúncio.
        adView.loadAd(adRequest);

    }

    // Interstitial
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_main), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Lidar com o erro
                Log.i(TAG, adError.getMessage());
                // Cleared on failure so the link counter logs a failed load instead of showing a
                // stale ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {

                // Kept until the counter reaches its trigger, or until its own dismissal or show
                // failure clears it; an ad loaded in the meantime stays.
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");

                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        //Chamado quando o conteúdo de tela cheia do anúncio é fechado pelo usuário
                        if (interstitialAd == ad) {
                            interstitialAd = null;
                        }
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        //Chamado quando o conteúdo de tela cheia do anúncio não pode ser exibido.
                        if (interstitialAd == ad) {
                            interstitialAd = null;
                        }
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        //Chamado quando o conteúdo de tela cheia do anúncio foi exibido.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        });

    }

    // Botão Voltar
    @Override
    public void onBackPressed() {
        // Only "Sim" leaves; "Não" has no listener and just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.DialogoSair)
                .setNegativeButton(R.string.DialogoNao, null)
                .setPositiveButton(R.string.DialogoSim, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        MainActivity.super.onBackPressed();
                        finish();
                        // Ends the whole process, not only this activity.
                        System.exit(0);
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RatePrompt.appLaunched(this, 1, 3);

        //Autorizando tela cheia
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must come after requestWindowFeature; requesting a window feature once content is set
        // throws.
        setContentView(R.layout.activity_main);

        // Exibe Conteudo
        webView = findViewById(R.id.webview);
        // The bundled pages under android_asset/www need JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        //Initialize the Mobile Ads SDK..
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        //Dispositivos de teste com XXXXXXX o ID real deles.
        List<String> testDeviceIds = Arrays.asList("07BA921D556D54790B9C504A6BB71288");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        // Obtém o container que receberá o banner.
        adContainer = findViewById(R.id.ad_view_container);

        // Posted so it runs after the container is laid out; run earlier, getWidth() is 0 and the
        // banner falls back to the full screen width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {

                        // Carrega o intersticial e o banner.
                        loadInterstitialAd();
                        loadBannerAd();
                    }
                });

        // Trata os links abertos no WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {

                // Handed to the system; if nothing can open it the error is dropped, and returning
                // true still keeps the WebView from loading it.
                if (url.startsWith("whatsapp://")) {
                    try
                    {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    catch (Exception ex)
                    {

                    }
                    return true;
                }

                // Contador de cliques do Link.
                if (url.startsWith("file:///android_asset/www/")) {

                    Log.d("alr_deb","counter is on: "+clickCount);
                    // Checked before incrementing, so the first ad attempt is on the 5th asset
                    // link and then every 4th: 9th, 13th, and so on.
                    if (clickCount==4){
                        if (interstitialAd != null) {
                            Log.d("alr_deb","counter is on: "+clickCount);
                            Log.d("alr_deb","interstitial is not null... lets show");
                            interstitialAd.show(MainActivity.this);
                        } else {
                            Log.d("alr_deb","interstitial fail to load");
                        }
                        // Requested again whether or not an ad was shown, so the next trigger has
                        // one ready.
                        loadInterstitialAd();

                        //reset clicks count...
                        clickCount = 0;
                        Log.d("alr_deb","counter is on: "+clickCount);
                    }
                    clickCount++;
                    Log.d("alr_deb","counter is on: "+clickCount);

                }

                if (url.startsWith("market://")) {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ex) {
                    }
                    return true;

                } else if (url.startsWith("https://sites.google.com")) {

                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ex) {
                    }
                    return true;

                } else if (url.startsWith("mailto:")) {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ex) {
                    }
                    return true;

                } else if (url.startsWith("http://www.facebook.com")) {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ex) {
                    }
                    return true;
                }else {

                    return false;
                }
            }
        });

        // Faz o carrgamento da página
        webView.loadUrl("file:///android_asset/www/index.html");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent events) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // Back walks the WebView history first; only on the first page does the default
            // handling run, which leads to the exit dialog.
            webView.goBack();
            return true;
        }
        // Se não, então execute o comportamento padrão
        return super.onKeyDown(keyCode, events);
    }


}
