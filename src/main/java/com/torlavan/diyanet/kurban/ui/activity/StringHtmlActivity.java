/*
 * Shows one content entry as styled HTML in a WebView, with a text-size dialog, sharing, and an
 * audio toggle for one specific entry. onCreate binds the views, then init reads the saved zoom
 * and seek step, unwraps the entry passed in the intent, wraps the raw resource named by its file
 * field in a style block and loads it. initToolbar then titles the bar from the same entry. The
 * size dialog starts from initialSeekLvl and initialWebZoomLvl, which init sets, and writes both
 * back to preferences on OK. A player is created only for the entry whose file is tesrik_tekbiri,
 * and play and onDestroy act on it.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.model.MenuModel;
import com.torlavan.diyanet.kurban.util.PrefsUtils;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.parceler.Parcels;

public class StringHtmlActivity extends BaseActivity {


    /**
     * Intent extra key holding the Parceler-wrapped entry that init unwraps; init, initToolbar and
     * share all read its fields directly.
     */
    public static final String EXTRA_CHILDREN = "children";

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btnPlay)
    TextView btnPlay;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays null for every entry except tesrik_tekbiri; play and onDestroy swallow any exception,
     * which covers that case.
     */
    private MediaPlayer mediaPlayer ;
    private MenuModel.Children menu;
    private Context context;
    /**
     * Saved zoom percentage and seek step: read in init, used as the dialog's starting point and
     * as the Cancel restore value, and replaced when OK is pressed.
     */
    private int initialWebZoomLvl;
    private int initialSeekLvl;
    /**
     * Working values while the size dialog is open; they reach preferences only on OK.
     */
    private int currentSeekLvl;
    private int currentZoomLvl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_string);
        // Binding must come before init, which configures webView, and init must come before
        // initToolbar, which reads the entry unwrapped in init.
        ButterKnife.bind(this);
        context = this;

        init();
        initToolbar();
    }

    private void init() {
        initialWebZoomLvl = PrefsUtils.getInstance(context).getWebViewZoomLevel(PrefsUtils.TEXT_SIZE_ZOOM_LVL);
        initialSeekLvl = PrefsUtils.getInstance(context).getTextSizeStep(PrefsUtils.TEXT_SIZE_SEEK_STEP);
        menu = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_CHILDREN));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Applies the saved percentage before loading, so the first render already uses the user's
        // size.
        webSettings.setTextZoom(initialWebZoomLvl);

        // getIdentifier finds the raw resource by the entry's file name and returns 0 when none
        // matches. The file's text is placed inside body, under CSS that scales images to the
        // screen width and adds side margins.
        String html = "<html><head><style type=\"text/css\"> img{display: inline; height: auto; max-width: 100%; margin-top: 16px;}body {font-size: 16; color:#161616; margin-left: 16px; margin-right: 16px; border: 0;}</style></head><body>" +readRawTextFile(context, getResources().getIdentifier(menu.file, "raw", getApplicationContext().getPackageName())) + "</body></html>";
        // The raw-resource base URL lets relative paths in the loaded text, such as image sources,
        // resolve to files under the app's raw resources.
        webView.loadDataWithBaseURL("file:///android_res/raw/",html, "text/html", "utf-8", null);
        if (menu.file.equals("tesrik_tekbiri")) {
            btnPlay.setVisibility(View.VISIBLE);
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.tesrik_tekbiri_sound);
        }

    }

    /**
     * Reads a raw resource line by line and appends '\n' after every line, so a file without a
     * final newline gains one. Returns null if a read fails, and the reader is closed in either
     * case. Without a charset argument the stream is decoded with the platform default.
     */
    public static String readRawTextFile(Context ctx, int resId) {

        InputStream inputStream = ctx.getResources().openRawResource(resId);

        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String   line;
        StringBuilder text = new StringBuilder();

        try  {
            while (true) {
                line = buffreader.readLine();
                if (line == null) {
                    break;
                }
                text.append(line);
                text.append('\n');
            }
        }
        catch (IOException e) {
            return null;
        }
        finally {
            try {
                buffreader.close();
            } catch (IOException ignored) {
            }
        }
        return text.toString();

    }

    /**
     * Toggles playback. Each start releases the old player and builds a fresh one, and the
     * completion listener resets the icon to play.
     */
    @OnClick(R.id.btnPlay)
    void play(){
        // A stopped MediaPlayer must be prepared again before it can start, so each start releases
        // the current player and creates a prepared one from the sound resource.
        try {
            if (!mediaPlayer.isPlaying()) {

                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.tesrik_tekbiri_sound);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_white_24dp, 0, 0, 0);
                    }
                });
                mediaPlayer.start();
                // The icon shows stop while playing; the completion listener or the stop branch
                // sets it back to play.
                btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stop_white_24dp, 0, 0, 0);
            }else {
                mediaPlayer.stop();
                btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_white_24dp, 0, 0, 0);
            }
        } catch (Exception ignored) {}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Release frees the player's native resources. Any exception is swallowed, including
            // when the field is null for entries without audio.
            mediaPlayer.stop();
            mediaPlayer.release();
        }catch (Exception ignored){}
    }

    private void initToolbar() {
        ToolbarUtils.setupToolbar(this, toolbar);
        // The bar title comes from parentId, while the header goes into the separate title view.
        getSupportActionBar().setHomeButtonEnabled(true);
        setToolbarTitle(menu.parentId);
        title.setText(menu.header);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_timeline_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                share();
                break;
            case R.id.action_settings: {
                changeSizeDialog();
                break;
            }
            default:
                break;
        }
        // Handled items still fall through to the superclass, whose return value is passed back.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a dialog whose seek bar previews text sizes live on the WebView. Moving it updates the
     * working step and zoom. OK stores both in preferences and makes them the new starting values,
     * and Cancel restores the saved zoom. Example: dragging to step 7 shows 120%, and OK then
     * saves 7 and 120.
     */
    private void changeSizeDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_text_size, null, false);
        final SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        final WebSettings settings = webView.getSettings();
        // OK with the seek bar unmoved keeps the current size.
        currentSeekLvl = initialSeekLvl;
        currentZoomLvl = initialWebZoomLvl;

        new MaterialDialog.Builder(this)
                .title(R.string.change_font_size)
                .customView(view, true)
                .positiveText(R.string.okay)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        PrefsUtils.getInstance(context).put(PrefsUtils.TEXT_SIZE_SEEK_STEP, currentSeekLvl);
                        PrefsUtils.getInstance(context).put(PrefsUtils.TEXT_SIZE_ZOOM_LVL, currentZoomLvl);
                        initialSeekLvl = currentSeekLvl;
                        initialWebZoomLvl = currentZoomLvl;
                    }
                })
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        settings.setTextZoom(initialWebZoomLvl);
                    }
                })
                .show();
        // Steps 0 to 10 map to 50% through 150% in getZoomLvl. Setting the progress before
        // attaching the listener keeps this initial value from triggering a preview.
        seekBar.setMax(10);
        seekBar.setProgress(initialSeekLvl);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentSeekLvl = progress;
                currentZoomLvl = getZoomLvl(progress);
                settings.setTextZoom(currentZoomLvl);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Shares the entry's header and share text through ACTION_SEND; the subject is the app name
     * and header joined by " - ".
     */
    public void share() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + menu.header);
        shareIntent.putExtra(Intent.EXTRA_TEXT, menu.header + "\n\n" + menu.share);
        shareIntent.setType("*/*");
        startActivity(shareIntent);
    }

    /**
     * Entries with parentId 4 or 7 get their own section title; any other id falls back to the app
     * name.
     */
    private void setToolbarTitle(int parentId) {
        String title;
        switch (parentId) {
            case 4:
                title = getString(R.string.sacrifice_guide);
                break;
            case 7:
                title = getString(R.string.holiday);
                break;
            default:
                title = getString(R.string.app_name);
                break;
        }
        getSupportActionBar().setTitle(title);
    }

    // Maps a seek bar step to a WebView text zoom percentage.
    private int getZoomLvl(int seekbarLvl) {
        int zoomLvl;
        // Each step adds 10 to a base of 50, so step 3 gives 80 and step 5 gives 100; any step
        // outside 0 to 10 gives 180.
        switch (seekbarLvl) {
            case 0:
                zoomLvl = 50;
                break;
            case 1:
                zoomLvl = 60;
                break;
            case 2:
                zoomLvl = 70;
                break;
            case 3:
                zoomLvl = 80;
                break;
            case 4:
                zoomLvl = 90;
                break;
            case 5:
                zoomLvl = 100;
                break;
            case 6:
                zoomLvl = 110;
                break;
            case 7:
                zoomLvl = 120;
                break;
            case 8:
                zoomLvl = 130;
                break;
            case 9:
                zoomLvl = 140;
                break;
            case 10:
                zoomLvl = 150;
                break;
            default:
                zoomLvl = 180;
                break;
        }
        return zoomLvl;
    }

}
