/*
 * Static jobs behind an instant-win campaign: loading its JSON config, terms text and images,
 * caching images and zip contents in the app files directory, downloading files, and calling
 * loyalty-card, point-card and consumer-tag services. Jobs that fetch or send data for an
 * InstantWinEvent report by posting that event on the default EventBus after updateEventType or
 * updateException, or a TutorialEvent for tutorials, instead of returning a value. The
 * loyalty-card and consumer-tag jobs, apart from getLoyaltyCardsTransactionId, first pass through
 * isMaintenance. Image jobs share cache files whose names come from getImageCachePrefix, and jobs
 * reading event.getConfig() need a config already stored on the event.
 */
package jp.co.ralnotra.android.view.instantWin.job;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.job.InitJob;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.LoyaltyCardInstance;
import jp.co.ralnotra.android.model.LoyaltyCardPoints;
import jp.co.ralnotra.android.model.LoyaltyCardPointsTransaction;
import jp.co.ralnotra.android.model.PointsTransaction;
import jp.co.ralnotra.android.model.Tag;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.config.ConfigManager;
import jp.co.ralnotra.android.network.pointcard.DPointCardManager;
import jp.co.ralnotra.android.network.pointcard.RPointCardManager;
import jp.co.ralnotra.android.network.vmob.model.Tag4Vmob;
import jp.co.ralnotra.android.util.ImageUtilLoader;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.TutorialEvent;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.Rewords;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * All members are static and the class keeps no fields of its own; jobs share state only through
 * cache files, preferences and the events handed to them.
 */
public class InstantWinJob {

    /**
     * Cache files sit directly in the app files directory, each named by the cache prefix followed
     * by the image or zip entry name, so one campaign version's files share a name prefix rather
     * than a folder.
     */
    private static File getImageCacheFile(String prefix, Integer index, String end, String fileName) {
        return new File( ContentsManager.getApplicationContext().getFilesDir()
                , InstantWinJob.getImageCachePrefix(prefix, index, end) + fileName );
    }

    /**
     * Builds the name prefix that groups one campaign version's cached files. With an index and an
     * end that parseDate accepts, the prefix carries the end as a 14-digit UTC stamp and the index
     * padded to three digits: prefix abc, index 7 and stamp S give __ICWLT-S-007__abc__. A null
     * index, or a null or unparsable end, gives the undated form __imageCache__abc__, which of the
     * two clear methods only the no-argument one removes.
     */
    private static String getImageCachePrefix(String prefix, Integer index, String end ) {
        Date endDate = parseDate( end );
        if (index == null || endDate == null) {
            return "__imageCache__" + prefix + "__";
        } else {
            DecimalFormat indexFormat = new DecimalFormat("000");
            return "__ICWLT-" + formatDate(endDate) + "-" + indexFormat.format(index) + "__" + prefix + "__";
        }
    }

    /**
     * Deletes every dated cache file of this prefix whatever its end stamp or index; undated files
     * are left alone. getConfig calls it before a zip download and again after a failed one. The
     * prefix goes into the regex unquoted, so regex metacharacters in it change what matches.
     */
    private static void clearImageContents( String prefix ) {
        final Pattern pattern = Pattern.compile("^__ICWLT-([0-9]{14})-[0-9]{3}__" + prefix + "__");
        final File[] filesList = ContentsManager.getApplicationContext().getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return pattern.matcher(name).find();
            }
        });
        // listFiles returns null when the files directory cannot be listed, hence the guard; a
        // failed delete is ignored.
        if ( filesList != null ) for ( File file : filesList ) {
            Logger.error( "~!MCD(CPN_COMMON)","remove cache: " + file.getAbsolutePath() );
            file.delete();
        }
    }

    /**
     * Removes, across all prefixes, every undated cache file and every dated one whose end stamp
     * is not after now. Both stamps are fixed-width yyyyMMddHHmmss in UTC, so comparing the
     * strings orders them like the instants they stand for; a file whose stamp equals the current
     * second already counts as expired.
     */
    public static void clearImageContents() {
        final Pattern pattern = Pattern.compile("^__ICWLT-([0-9]{14})-[0-9]{3}__");
        final String now = formatDate( new Date() );
        final File[] filesList = ContentsManager.getApplicationContext().getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                final Matcher matcher = pattern.matcher( name );
                // The ^ anchor makes find() match only at the start of the name, and group 1 is
                // the end stamp taken from the file name.
                return name.startsWith("__imageCache__") || ( matcher.find() && now.compareTo( matcher.group(1) )>=0 );
            }
        });
        if ( filesList != null ) for ( File file : filesList ) {
            Logger.error( "~!MCD(CPN_COMMON)","remove cache: " + file.getAbsolutePath() );
            file.delete();
        }
    }

    /**
     * Registers each cached file of the event's current version with the loader by file URI. The
     * prefix is rebuilt from the config's zip index and end with the same formula the extraction
     * used, so the current version's files match; without a zip in the config the undated prefix
     * is used.
     */
    public static void cacheImageContents( final InstantWinEvent event
            , final ImageUtilLoader imageUtilLoader
    ) {
        final String prefix = event.getPrefix();
        final String imageCachePrefix = InstantWinJob.getImageCachePrefix(prefix
                , event.getConfig().zip != null ? event.getConfig().zip.index : null
                , event.getConfig().zip != null ? event.getConfig().zip.end : null
        );
        final File[] filesList = ContentsManager.getApplicationContext().getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(imageCachePrefix);
            }
        });
        if ( filesList != null ) for ( File file : filesList ) {
            imageUtilLoader.add2Cache( Uri.fromFile(file) );
        }
    }

    /**
     * A path in the shared public Downloads directory; the directory is not created here, and
     * DownloadFile writes there under this name.
     */
    public static String getDownloadPath( String fileName ) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName;
    }

    /**
     * Concrete list type that onPostExecute tests with instanceof, to tell a successful result
     * from a returned Throwable.
     */
    public static class StringList extends ArrayList<String> {}

    /**
     * URL and target file name for one DownloadFile download.
     */
    static class DownloadFileInfo {
        DownloadFileInfo( String url, String fileName ) {
            this.url = url;
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }

        String url;
        String fileName;
    }

    /**
     * Downloads each given URL into the public Downloads directory and hands either the list of
     * written paths or the first Throwable to the listeners. doInBackground returns the Throwable
     * instead of throwing it, and onPostExecute, which AsyncTask runs on the main thread, picks
     * the listener by the result's type.
     */
    static class DownloadFile extends AsyncTask<DownloadFileInfo, Void, Object> {

        DownloadFile( final Response.Listener<StringList> listener, Response.ErrorListener errorListener ) {
            this.mListener = listener;
            this.mErrorListener = errorListener;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // A Throwable reaches the error listener wrapped in a VolleyError; doInBackground
            // returns only a Throwable or a StringList, so one listener is always called.
            if ( o instanceof Throwable ) {
                mErrorListener.onErrorResponse( new VolleyError( (Throwable) o ) );
            } else if ( o instanceof StringList ) {
                mListener.onResponse( (StringList) o );
            }
        }

        @Override
        protected Object doInBackground(DownloadFileInfo... downloadFileInfos ) {
            StringList outFileNameList = new StringList();
            String outFileName;
            try {
                // One failing download ends the loop, and files already written for earlier URLs
                // stay on disk although the caller receives only the error.
                for (DownloadFileInfo downloadFileInfo : downloadFileInfos) {
                    URL url = new URL(downloadFileInfo.getUrl());
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                    // The connect timeout is 1000 ms; reads use the connection's default timeout.
                    connection.setConnectTimeout(1000);

                    connection.connect();

                    outFileName = getDownloadPath(downloadFileInfo.getFileName());
                    Logger.error( "~!MCD(CPN_COMMON)","DownloadFile.url >> " + url);
                    Logger.error( "~!MCD(CPN_COMMON)","DownloadFile.path >> " + outFileName);

                    byte data[] = new byte[2048];
                    int count;
                    int totalBytes = 0;

                    // The bytes are read from a stream opened through
                    // FirebasePerfUrlConnection.openStream on the same URL, not from the
                    // connection connected above.
                    InputStream is = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 32768);
                    try {
                        // Append is false, so an existing file of the same name is truncated and a
                        // repeated download replaces it.
                        OutputStream os = new BufferedOutputStream(new FileOutputStream(outFileName, false));
                        try {
                            while ((count = is.read(data)) != -1) {
                                totalBytes += count;
                                os.write(data, 0, count);
                            }
                            os.flush();
                            // A path is listed only after its bytes were written and flushed, and
                            // the list keeps the order of the input.
                            outFileNameList.add(outFileName);

                            Logger.error("~!MCD(CPN_COMMON)", "DownloadFile.totalBytes >> " + totalBytes);
                        } catch (Throwable e) {
                            // delete partial file
                            new File(outFileName).delete();
                            // Rethrown once the partial file is removed, so the outer catch
                            // returns it as the task result.
                            throw e;
                        } finally {
                            os.close();
                        }
                    } finally {
                        is.close();
                    }
                }
            } catch ( Throwable t ) {
                // Any Throwable, an Error included, becomes the task result instead of escaping
                // the worker thread.
                return t;
            }
            return outFileNameList;
        }

        private final Response.Listener<StringList> mListener;
        private final Response.ErrorListener mErrorListener;
    }

    /**
     * Starts one DownloadFile for url saved as fileName in Downloads and reports through the
     * event: onSuccess after a complete write, or updateException with the VolleyError wrapping
     * the cause. The written path is not stored on the event.
     */
    public static void downloadFile(final InstantWinEvent event, String url, String fileName ) {
        new InstantWinJob.DownloadFile( new Response.Listener<InstantWinJob.StringList>() {
            @Override
            public void onResponse(InstantWinJob.StringList response) {
                Logger.error( "~!MCD(CPN_COMMON)", "VolleyRequest.Suc ");
                EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.error( "~!MCD(CPN_COMMON)", "VolleyRequest.Fail ", error);
                EventBus.getDefault().post(event.updateException( error ));
            }
        }
        ).execute(new DownloadFileInfo( url, fileName ) );
    }

    public static boolean isCampaignEnd( final InstantWinEvent event, Date date ) {
        return InstantWinJob.isCampaignEnd( event.getConfig(), date );
    }

    /**
     * True only when the config has a campaign end that parseDate accepts and date is at or after
     * it, so a date equal to the end already counts as ended. A missing campaign, or an empty or
     * unparsable end, means the campaign never counts as ended.
     */
    public static boolean isCampaignEnd( InstantWinConfig config, Date date ) {
        final Date endDate = config.campaign != null
                && config.campaign.end != null
                && !config.campaign.end.isEmpty() ? InstantWinJob.parseDate( config.campaign.end ): null;
        return endDate != null && date.compareTo( endDate ) >= 0;
    }

    /**
     * Fetches the JSON at the assets URL through ConfigManager and maps it with Gson onto
     * configClass, so a subclass of InstantWinConfig receives its extra fields. Mapping errors go
     * to onFailure; because the callback's onSuccess runs inside the same try, an Exception thrown
     * from it also ends in onFailure after onSuccess has begun.
     */
    public static void getConfig( String urlBase, String url
            , final Class<? extends InstantWinConfig> configClass
            , final ApiResultCallback<InstantWinConfig> apiResultCallback
    ) {
        String config = InstantWinJob.createAssetsUrl(urlBase, url);

        ConfigManager.getInstance().getJsonContent(config, new ApiResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();
                try {

                    InstantWinConfig config = gson.fromJson(response.toString(), configClass);
                    Logger.error("~!MCD(CPN_COMMON)", config.getClass().getName() + " >> " + "config: " + gson.toJson(config));
                    apiResultCallback.onSuccess(config);
                } catch (Exception e) {
                    apiResultCallback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                apiResultCallback.onFailure(e);
            }
        });
    }

    /**
     * Loads the campaign config for the event, makes sure the image zip named by the config is
     * extracted into the cache, then loads the terms text and posts onSuccess at the end. Each
     * failure posts updateException instead; a failed config fetch is reported as a new
     * IOException rather than its original cause.
     */
    public static void getConfig( final InstantWinEvent event, String url
            , final Class<? extends InstantWinConfig> configClass ) {
        final String urlBase = event.getUrlBase();

        final Gson gson = new Gson();
        Logger.error("~!MCD(CPN_COMMON)", "getConfig " + InstantWinJob.createAssetsUrl(urlBase, url));
        InstantWinJob.getConfig(urlBase, url, configClass, new ApiResultCallback<InstantWinConfig>() {
            @Override
            public void onSuccess(final InstantWinConfig config) {
                // Local class whose constructor runs the steps; getContents is a method so that
                // both the cached path and the download callback can continue with it.
                class GetImages {
                    GetImages() {
                        InstantWinConfig.ZipInfo zip = config.zip;
                        // No zip, or a zip without a name, skips caching and goes straight to the
                        // terms.
                        if ( zip != null && !TextUtils.isEmpty( zip.name ) ) {
                            final String prefix = event.getPrefix();
                            // Same prefix formula as cacheImageContents and getImagePath, so later
                            // lookups find what is extracted here.
                            final String imageCachePrefix = InstantWinJob.getImageCachePrefix(prefix, zip.index, zip.end);
                            final File[] filesList = ContentsManager.getApplicationContext().getFilesDir().listFiles(new FilenameFilter() {
                                @Override
                                public boolean accept(File dir, String name) {
                                    return name.startsWith(imageCachePrefix);
                                }
                            });
                            // Any file already named with the current prefix counts as the zip
                            // having been extracted, so no download happens; a new index or end in
                            // the config yields a new prefix and forces a fresh download.
                            if ( filesList != null && filesList.length > 0 ) {
                                getContents(config);
                            } else {
                                Logger.error("~!MCD(CPN_COMMON)", "VolleyRequest... " + InstantWinJob.createAssetsUrl(event.getUrlBase(), config.zip.name));
                                // Older dated versions of this prefix are deleted before the new
                                // zip is extracted.
                                clearImageContents(event.getPrefix());
                                new ZipDownload( event.getPrefix(), zip.index, zip.end
                                        , new Response.Listener<InstantWinJob.StringList>() {
                                    @Override
                                    public void onResponse(InstantWinJob.StringList response) {
                                        Logger.error("~!MCD(CPN_COMMON)", "VolleyRequest.Suc " + InstantWinJob.createAssetsUrl(event.getUrlBase(), config.zip.name));
                                        getContents(config);
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        Logger.error("~!MCD(CPN_COMMON)", "VolleyRequest.Fail " + InstantWinJob.createAssetsUrl(event.getUrlBase(), config.zip.name), error);
                                        // This dated-prefix clear removes the partly extracted
                                        // files of a failed zip; files under the undated prefix do
                                        // not match it.
                                        clearImageContents(event.getPrefix());
                                        EventBus.getDefault().post(event.updateException(new IOException()));
                                    }
                                }
                                ).execute(InstantWinJob.createAssetsUrl(event.getUrlBase(), config.zip.name));
                            }
                        } else {
                            getContents(config);
                        }
                    }

                    /**
                     * With a terms file named, fetches it, stores its text as the config's
                     * termsOfServiceText, puts the config on the event and posts onSuccess.
                     * Without one it posts onSuccess directly; setConfig is called only in the
                     * terms branch.
                     */
                    void getContents(final InstantWinConfig config) {
                        if ( config.termsOfServiceName != null && !config.termsOfServiceName.isEmpty() ) {
                            final String jsonUrl = InstantWinJob.createAssetsUrl(event.getUrlBase(), config.termsOfServiceName);
                            ConfigManager.getInstance().getJsonContent(jsonUrl, new ApiResultCallback<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    try {
                                        // The terms file is parsed as an InstantWinConfig, and the
                                        // text is read from its termsOfServiceName field.
                                        InstantWinConfig instantWinConfig = gson.fromJson(response.toString(), InstantWinConfig.class);
                                        config.termsOfServiceText = instantWinConfig.termsOfServiceName;
                                        event.setConfig( config );
                                        EventBus.getDefault().post( event.updateEventType(InstantWinEvent.EventType.onSuccess) );
                                    } catch (Exception e) {
                                        EventBus.getDefault().post(event.updateException( e ));
                                    }
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    EventBus.getDefault().post(event.updateException( e ));
                                }
                            });
                        } else {
                            EventBus.getDefault().post( event.updateEventType(InstantWinEvent.EventType.onSuccess) );
                        }
                    }
                }
                new GetImages();
            }

            @Override
            public void onFailure(Exception e) {
                EventBus.getDefault().post(event.updateException( new IOException()));
            }
        });
    }

    /**
     * Makes sure each tutorial image named in the event's config is cached under the current
     * prefix and posts a new TutorialEvent with the local paths. It counts as success only when
     * every image is ready; a partial list is still set on the event but arrives with an
     * IOException. Example: three tutorials whose second has a gif suffix give one path and a
     * failure.
     */
    public static void getTutorialContents(final InstantWinEvent event) {
        final TutorialEvent tutorialEvent = new TutorialEvent();
        class GetImages {
            GetImages()  {
                // The URLs are built only to count the tutorials; the download itself works from
                // the file names.
                final ArrayList<String> urlList = new ArrayList<String>();
                final List<String> fileNameList = event.getConfig().tutorials;
                for (int i=0;i<fileNameList.size();i++) {
                    urlList.add( createAssetsUrl(event.getUrlBase(), (String)fileNameList.get(i)) );
                }
                final InstantWinConfig.ZipInfo zip = event.getConfig().zip;
                getImageContents( event.getUrlBase(), event.getPrefix()
                        , zip == null ? null : event.getConfig().zip.index
                        , zip == null ? null : event.getConfig().zip.end
                        , fileNameList, new ApiResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> result) {
                                if ( result.size() == urlList.size() ) {
                                    tutorialEvent.setImagePaths( result );
                                    invokeTutorialResultSuccess(tutorialEvent);
                                } else {
                                    tutorialEvent.setImagePaths( result );
                                    invokeTutorialResultFailure(tutorialEvent, new IOException());
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                invokeTutorialResultFailure(tutorialEvent, e);
                            }
                        });
            }
        }
        new GetImages();
    }

    /**
     * Local file URI of the cached image when it exists, otherwise the remote assets URL, using
     * the prefix of the config's current zip version.
     */
    public static Uri getImagePath( final InstantWinEvent event, String fileName ) {
        return InstantWinJob.getImagePath( event.getUrlBase(), event.getPrefix()
                , event.getConfig().zip != null ? event.getConfig().zip.index : null
                , event.getConfig().zip != null ? event.getConfig().zip.end : null
                , fileName
        );
    }

    /**
     * Chooses cache over network by the file's existence alone.
     */
    private static Uri getImagePath( String urlBase, String prefix, Integer index, String end, String fileName ) {
        final File cacheFile = InstantWinJob.getImageCacheFile(prefix, index, end, fileName);
        if (cacheFile.exists()) {
            Logger.error("~!MCD(CPN_COMMON)", "in cache: " + cacheFile.getAbsolutePath());
            return Uri.fromFile( cacheFile );
        } else {
            Logger.error( "~!MCD(CPN_COMMON)","load image: " + InstantWinJob.createAssetsUrl( urlBase, fileName ) );
            return Uri.parse( InstantWinJob.createAssetsUrl( urlBase, fileName ) );
        }
    }

    /**
     * Downloads each named image that is not cached yet, stores it under the cache prefix, and
     * reports the local paths in list order. Processing stops at the first failure, and what was
     * gathered up to then is what onPostExecute reports.
     */
    private static void getImageContents( final String urlBase, final String prefix
            , final Integer index, final String end
            , final List<String> fileNameList, final ApiResultCallback<List<String>> resultCallback ) {
        class DownloadImages extends TinyTask<List<String>, List<String>> {
            DownloadImages(List<String> aString, ApiResultCallback<List<String>> resultCallback) {
                super(aString);
                this._resultCallback = resultCallback;
            }

            /**
             * Text after the last dot, e.g. photo.v2.png gives png; a directory or a name with no
             * dot gives null.
             */
            private String getSuffix(File f) {
                if (f.isDirectory()) {
                    return null;
                }
                String name = f.getName();
                int i = name.lastIndexOf(".");
                if (i != -1) {
                    return name.substring(i + 1);
                }
                return null;
            }

            @Override
            protected List<String> doInBackground(List<String> aString) {

                final List<String> imagePaths = new ArrayList<String>();
                try {
                    for (String fileName : aString) {
                        final File cacheFile = InstantWinJob.getImageCacheFile(prefix, index, end, fileName);
                        // The cache file's name ends with the requested file name, so this is the
                        // requested file's suffix.
                        String suffix = getSuffix(cacheFile);
                        // Only the lower-case suffixes jpg, jpeg and png pass, so IMAGE.PNG ends
                        // the loop like a download failure would; the suffix also picks the
                        // compression format below.
                        if (suffix == null || !(suffix.equals("jpg") || suffix.equals("jpeg") || suffix.equals("png"))) {
                            throw new IOException();
                        }
                        if ( !cacheFile.exists() ) {
                            // Picasso's get() loads synchronously, and both its memory and network
                            // caches are bypassed, so the image is fetched from the assets URL
                            // each time.
                            final Bitmap bitmap = Picasso.get()
                                    .load(Uri.parse(InstantWinJob.createAssetsUrl(urlBase, fileName)))
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                    .get();
                            if (bitmap == null) {
                                throw new IOException();
                            } else {
                                try {
                                    // The cache file is opened only after a bitmap was obtained,
                                    // so a failed load leaves no file behind.
                                    final OutputStream os = new BufferedOutputStream( new FileOutputStream( cacheFile ) );
                                    try {
                                        // png is written as PNG and jpg or jpeg as JPEG, at
                                        // quality 100; a false return becomes an exception so the
                                        // partial file is deleted.
                                        if (!bitmap.compress( suffix.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, os )) {
                                            throw new IOException();
                                        }
                                        os.flush();
                                    } catch (Throwable e) {
                                        // delete partial file
                                        cacheFile.delete();
                                        throw e;
                                    } finally {
                                        os.close();
                                    }
                                    imagePaths.add(cacheFile.getAbsolutePath());
                                } finally {
                                    // The bitmap is recycled whether writing worked or not, and it
                                    // is not touched afterwards.
                                    bitmap.recycle();
                                }
                            }
                        } else {
                            Logger.error("~!MCD(CPN_COMMON)", "in cache: " + cacheFile.getAbsolutePath());
                            // A cached image is reused without downloading it again.
                            imagePaths.add(cacheFile.getAbsolutePath());
                        }
                    }
                } catch (Throwable e) {
                }
                // Any Throwable from the loop is swallowed, so callers learn of a failure only
                // through a list shorter than the input.
                return imagePaths;
            }

            @Override
            protected void onPostExecute(List<String> images) {
                // A non-empty list counts as success even if later names were never processed;
                // only an empty list, including the one from an empty input, is a failure.
                if (images.size() > 0) {
                    _resultCallback.onSuccess(images);
                } else {
                    _resultCallback.onFailure(new IOException());
                }
            }

            private ApiResultCallback<List<String>> _resultCallback;
        }
        {
            // This block builds the task with the given names and callback and starts it.
            new DownloadImages(fileNameList, resultCallback).start();
        }
    }

    /**
     * Continuation that isMaintenance runs when the app is neither in maintenance nor in
     * restricted mode.
     */
    private interface JobRunner {
        void doNext();
    }

    /**
     * Adds doCancel, which isMaintenance calls instead of doNext when the job must not go ahead; a
     * plain JobRunner receives no call at all in that case.
     */
    public interface JobRunnerEx extends JobRunner {
        void doCancel();
    }

    /**
     * Runs InitJob.initMain and acts on its result: unless the event id is leaveMaintenance, the
     * InitEvent is reposted on the EventBus and the job is cancelled; in restricted mode the job
     * is cancelled without any post; otherwise doNext runs.
     */
    public static void isMaintenance(String tag, @NonNull final JobRunner jobRunner) {
        Logger.error("~!MCD(CPN_COMMON)", "isMaintenance");
        InitJob.initMain(true, new ApiSuccessResultCallback<InitEvent>() {
            @Override
            public void onSuccess(InitEvent initEvent) {
                // The restricted-mode flag is read after initMain has answered.
                final boolean isRestrictedMode = ContentsManager.Preference.isRestrictedModeOn();
                if (initEvent.getEventId() != InitEvent.EventId.leaveMaintenance) {
                    // The job's own event is not posted here, so a caller passing a plain
                    // JobRunner hears nothing further from that job.
                    EventBus.getDefault().post(initEvent);
                    if ( jobRunner instanceof JobRunnerEx ) {
                        ((JobRunnerEx)jobRunner).doCancel();
                    }
                } else if ( isRestrictedMode ) {
                    if ( jobRunner instanceof JobRunnerEx ) {
                        ((JobRunnerEx)jobRunner).doCancel();
                    }
                } else {
                    jobRunner.doNext();
                }
            }
        });
    }

    /** The setting that points the campaigns' URL base at another host: its value stands for the scheme and host. */
    public static final String CAMPAIGN_ROOT_PROPERTY = "campaign.root";

    public static String createAssetsUrl(String urlBase, String path) {
        String root = System.getProperty(CAMPAIGN_ROOT_PROPERTY);
        return root == null ? urlBase + path : (urlBase + path).replaceFirst("^https?://[^/]+", root);
    }

    public static boolean isSupportedRPointCard() {
        return PointCardJob.isSupportedRPointCard();
    }

    public static void showRPointCard(InstantWinEvent event, Activity activity, int requestCode) {
        PointCardJob.showRPointCard(activity, requestCode);
    }

    public static void showDPointCard(InstantWinEvent event, PointCardJob.OnActivityResultListener listener) {
        PointCardJob.showDPointCard(listener);
    }

    public static void doPointCardResult(String tag) {
        PointCardJob.doPointCardResult(tag);
    }

    /** The member's R point card number on the event (null when none is registered); unsupported, a failure. */
    public static void getRPointCardNumber(InstantWinEvent event) {
        if (!PointCardJob.isSupportedRPointCard()) {
            EventBus.getDefault().post(event.updateException(new UnsupportedOperationException()));
            return;
        }
        // The number is read synchronously, and onSuccess is posted on the calling thread.
        event.setCardNumber(RPointCardManager.getInstance().getCardNumber());
        EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
    }

    /** As getRPointCardNumber, for the d point card. */
    public static void getDPointCardNumber(InstantWinEvent event) {
        if (!PointCardJob.isSupportedDPointCard()) {
            EventBus.getDefault().post(event.updateException(new UnsupportedOperationException()));
            return;
        }
        event.setCardNumber(DPointCardManager.getInstance().getCardNumber());
        EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
    }

    /**
     * After the maintenance check, loads the consumer tags and stores the keys of getAllTags from
     * the first entry when it is a Tag4Vmob. onSuccess is posted even when nothing was stored, so
     * the event then keeps whatever tags it had.
     */
    public static void getConsumerTags( final InstantWinEvent event ) {
        isMaintenance(event.getTag(), new JobRunner() {
            @Override
            public void doNext() {
                ContentsManager.getConsumerTags(new ApiResultCallback<List<Tag>>() {
                    @Override
                    public void onSuccess(List<Tag> result) {
                        if (result != null && !result.isEmpty() && result.get(0) instanceof Tag4Vmob) {
                            event.setConsumerTags(new ArrayList<>(((Tag4Vmob) result.get(0)).getAllTags().keySet()));
                        }
                        EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
                    }

                    @Override
                    public void onFailure(Exception e) {
                        EventBus.getDefault().post(event.updateException(e));
                    }
                });
            }
        });
    }

    /**
     * Requests a points transaction for the first loyalty card on the event, which must hold at
     * least one. Unlike the other loyalty jobs it runs without a maintenance check. A transaction
     * without a server time counts as missing and is reported as the onFailure event type, not as
     * an exception.
     */
    public static void getLoyaltyCardsTransactionId(final InstantWinEvent event) {
        ContentsManager.getLoyaltyCardsTransactionId(event.getLoyaltyCards().get(0), new ApiSuccessResultCallback<PointsTransaction>() {
            @Override
            public void onSuccess(PointsTransaction transaction) {
                if (transaction != null && transaction.getServerTime() != null) {
                    event.setPointsTransaction(transaction);

                    EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
                } else {
                    EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onFailure));
                }
            }
        });
    }

    /**
     * Keeps at most one transaction, the first in server order whose extended data is non-empty,
     * because of the break. When none qualifies the event's earlier list stays as it was, and
     * onSuccess is still posted.
     */
    public static void getLoyaltyCardsPointsTransactions(InstantWinEvent event) {
        final String tag = event.getTag();
        final List<LoyaltyCard> campaignLoyaltyCards = event.getLoyaltyCards();
        isMaintenance(tag, new JobRunner() {
            @Override
            public void doNext() {
                ContentsManager.getLoyaltyCardsPointsTransactions(campaignLoyaltyCards.get(0), new ApiResultCallback<List<LoyaltyCardPointsTransaction>>() {

                    @Override
                    public void onSuccess(List<LoyaltyCardPointsTransaction> result) {
                        List<LoyaltyCardPointsTransaction> transactionList = new ArrayList<>();
                        if (result != null) {
                            for (LoyaltyCardPointsTransaction clpTransaction : result) {
                                if (clpTransaction.getExtendedData() != null && !clpTransaction.getExtendedData().isEmpty()) {
                                    transactionList.add(clpTransaction);
                                    break;
                                }
                            }
                        }
                        if (!transactionList.isEmpty()) {
                            event.setLoyaltyCardPointsTransactions(transactionList);
                        }
                        EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
                    }

                    @Override
                    public void onFailure(Exception e) {
                        EventBus.getDefault().post(event.updateException(e));
                    }
                });
            }
        });

    }

    /**
     * The transaction and card are read from the event before the maintenance check, so replacing
     * them on the event afterwards does not change this request.
     */
    public static void addLoyaltyCardsPoints(InstantWinEvent event) {
        final String tag = event.getTag();
        final PointsTransaction pointsTransaction = event.getPointsTransaction();
        final LoyaltyCard loyaltyCard = event.getLoyaltyCard();
        isMaintenance(tag, new JobRunner() {
            @Override
            public void doNext() {
                ContentsManager.addLoyaltyCardsPoints4instantWin(loyaltyCard
                        , pointsTransaction
                        , new ApiResultCallback<LoyaltyCardPoints>() {
                    @Override
                    public void onSuccess(LoyaltyCardPoints result) {
                        event.setLoyaltyCardPoints(result);
                        EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        EventBus.getDefault().post(event.updateException(exception));
                    }
                });
            }
        });
    }

    /**
     * Loads all loyalty cards, keeps those whose title starts with the event's prefix, and stores
     * them on the event ordered by period start date, then title. Cards sharing a loyalty cards
     * index collapse to one, while cards without an index are all kept. An empty selection leaves
     * the event's cards unchanged, but onSuccess is still posted.
     */
    public static void getLoyaltyCards(final InstantWinEvent event) {
        final String tag = event.getTag();
        final String prefix = event.getPrefix();
        isMaintenance(tag, new JobRunner() {
            @Override
            public void doNext() {
                ContentsManager.getLoyaltyCards(new ApiResultCallback<List<LoyaltyCard>>() {
                    @Override
                    public void onSuccess(List<LoyaltyCard> result) {
                        List<LoyaltyCard> campaignLoyaltyCards = new ArrayList<>();
                        Map<Integer, LoyaltyCard> loyaltyCardsIndexMap = new HashMap<>();
                        if (result != null) {
                            // This first sort settles which card wins a shared index: the map
                            // keeps the last one put, which is the card with the latest start
                            // date, then the greatest title.
                            Collections.sort(result, new Comparator<LoyaltyCard>() {
                                @Override
                                public int compare(LoyaltyCard o1, LoyaltyCard o2) {
                                    int t = o1.getPeriodStartDate().compareTo(o2.getPeriodStartDate());
                                    if ( t != 0 ) {
                                        return t;
                                    }
                                    return o1.getTitle().compareTo( o2.getTitle() );
                                }
                            });
                            for (LoyaltyCard loyaltyCard : result) {
                                if (loyaltyCard.getTitle() != null && loyaltyCard.getTitle().startsWith(prefix)) {
                                    if (loyaltyCard.getInstances() != null) {
                                        // Instances are ordered by ascending points balance only
                                        // for cards that require more than one point.
                                        if (loyaltyCard.getPointsRequired() > 1) {
                                            Collections.sort(loyaltyCard.getInstances(), new Comparator<LoyaltyCardInstance>() {
                                                @Override
                                                public int compare(LoyaltyCardInstance o1, LoyaltyCardInstance o2) {
                                                    return o1.getPointsBalance() - o2.getPointsBalance();
                                                }
                                            });
                                        }
                                        for (LoyaltyCardInstance instance: loyaltyCard.getInstances()) {
                                            Logger.error("~!MCD(CPN_COMMON)", "instance -> " + new Gson().toJson(instance));
                                            // A redeemed offer id of 0 is replaced by the negated
                                            // card id, e.g. card 42 gives -42, so these values
                                            // differ from card to card.
                                            if (instance.getRedeemedOfferId() == 0) {
                                                instance.setRedeemedOfferId(-loyaltyCard.getId());
                                            }
                                        }
                                    }
                                    if ( loyaltyCard.getLoyaltyCardsIndex() != null ) {
                                        loyaltyCardsIndexMap.put( loyaltyCard.getLoyaltyCardsIndex(), loyaltyCard);
                                    } else {
                                        campaignLoyaltyCards.add(loyaltyCard);
                                    }
                                }
                            }
                        }
                        // The map's values come in no set order, which is why the merged list is
                        // sorted again.
                        campaignLoyaltyCards.addAll( loyaltyCardsIndexMap.values() );
                        Collections.sort(campaignLoyaltyCards, new Comparator<LoyaltyCard>() {
                            @Override
                            public int compare(LoyaltyCard o1, LoyaltyCard o2) {
                                int t = o1.getPeriodStartDate().compareTo(o2.getPeriodStartDate());
                                if ( t != 0 ) {
                                    return t;
                                }
                                return o1.getTitle().compareTo( o2.getTitle() );
                            }
                        });
                        if (!campaignLoyaltyCards.isEmpty()) {
                            event.setLoyaltyCards(campaignLoyaltyCards);
                        }
                        EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        EventBus.getDefault().post(event.updateException(exception));
                    }
                });
            }
        });
    }

    private static void invokeTutorialResultFailure(TutorialEvent event, Exception exception) {
        event.setException(exception);
        EventBus.getDefault().post(event);
    }

    private static void invokeTutorialResultSuccess(TutorialEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Creates the directory and any missing parents unless a directory already exists there; a
     * failed mkdirs is not reported.
     */
    private static void _dirChecker(String dir) {
        File f = new File(dir);
        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }

    /**
     * Formats in UTC as yyyyMMddHHmmss, 14 digits for four-digit years, the stamp that the
     * ([0-9]{14}) groups of the cache patterns match. SimpleDateFormat instances are not
     * thread-safe, and each call builds its own.
     */
    private static String formatDate( Date date ) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format( date );
    }

    /**
     * Parses UTC text with a literal Z; null input and unparsable text both yield null, so callers
     * treat them alike. Lenient parsing rolls out-of-range fields over, e.g. month 13 becomes
     * January of the following year.
     */
    public static Date parseDate( String dateString ) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(true);
        try {
            return format.parse( dateString );
        } catch ( Throwable t ) {
            return null;
        }
    }

    /**
     * Sends win tags once per consumer: the stored pending tags plus the event's win tags, minus
     * those already saved, are written back as the new pending list before any network call, so
     * they survive a failure and are sent again on the next call. Example: saved {A}, pending {B},
     * win tags {A, C} give addTags {B, C} in HashMap order. On success addTags is appended to the
     * saved list; the pending list stays as written and shrinks through the subtraction next time.
     */
    public static void putConsumerTags4Immediate( final InstantWinEvent event ) {
        final Rewords rewords = event.getRewords();
        final String prefix = event.getPrefix();

        final List<String> savedTags = ContentsManager.Preference.getInstantWinSavedTag(event.getPreferencesKey(), prefix, event.getConsumerId());
        // The maps serve as sets, the value 0 carries nothing, and duplicate tags collapse into
        // one key.
        final Map<String,Integer> savedTagMap = new HashMap<>();
        for ( String savedTag : savedTags ) {
            savedTagMap.put( savedTag, 0);
        }

        final List<String> pendingTags = ContentsManager.Preference.getInstantWinPendingTag(event.getPreferencesKey(), prefix, event.getConsumerId());
        final Map<String,Integer> pendingTagMap = new HashMap<>();
        for ( String pendingTag : pendingTags ) {
            pendingTagMap.put( pendingTag, 0);
        }

        if ( rewords != null ) {
            for (String winTag : rewords.getWinTags()) {
                pendingTagMap.put(winTag, 0);
            }
        }

        final List<String> addTags = new ArrayList<>();
        for ( String tag : new ArrayList<>(pendingTagMap.keySet()) ) {
            if ( !savedTagMap.containsKey( tag ) ) {
                addTags.add( tag );
            }
        }
        ContentsManager.Preference.setInstantWinPendingTag(event.getPreferencesKey(), prefix, event.getConsumerId(), addTags );
        // With nothing new to send, onSuccess is posted without a maintenance check or network
        // call.
        if ( addTags.isEmpty() ) {
            EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
        } else {
            isMaintenance(event.getTag(), new JobRunner() {
                @Override
                public void doNext() {
                    ContentsManager.putConsumerTags4Immediate(
                            addTags, new ArrayList<>(), new ApiResultCallback<List<Void>>() {
                                @Override
                                public void onSuccess(List<Void> results) {
                                    // The saved list is read again here instead of reusing the one
                                    // from the start, so tags saved by other calls meanwhile are
                                    // kept.
                                    List<String> savedTags = ContentsManager.Preference.getInstantWinSavedTag(event.getPreferencesKey(), prefix, event.getConsumerId());
                                    savedTags.addAll(addTags);
                                    ContentsManager.Preference.setInstantWinSavedTag(event.getPreferencesKey(), prefix, event.getConsumerId(), savedTags);
                                    EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
                                }

                                @Override
                                public void onFailure(Exception exception) {
                                    EventBus.getDefault().post(event.updateException(exception));
                                }
                            });
                }
            });
        }
    }

    /**
     * Downloads each URL as a zip stream and extracts every entry into the files directory under
     * the cache prefix built from prefix, index and end, returning the written paths or the first
     * Throwable. Entries are streamed straight to their files, so the archive itself is never
     * stored. Results reach the listeners the same way as in DownloadFile.
     */
    static class ZipDownload extends AsyncTask<String, Void, Object> {

        private ZipDownload( final String prefix, Integer index, String end, final Response.Listener<StringList> listener, Response.ErrorListener errorListener ) {
            this.mPrefix = prefix;
            this.mIndex = index;
            this.mEnd = end;
            this.mListener = listener;
            this.mErrorListener = errorListener;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            if ( o instanceof Throwable ) {
                mErrorListener.onErrorResponse( new VolleyError( (Throwable) o ) );
            } else if ( o instanceof StringList ) {
                mListener.onResponse( (StringList) o );
            }
        }

        @Override
        protected Object doInBackground(String... strings) {
            StringList outFileNameList = new StringList();
            String outFileName;
            try {
                for (String urlString : strings) {
                    URL url = new URL(urlString);
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                    connection.setConnectTimeout(1000);

                    connection.connect();

                    int count;

                    ZipInputStream zis = new ZipInputStream(new BufferedInputStream(connection.getInputStream(), 32768));

                    try {
                        // With an empty file name the path is the cache prefix itself, so this
                        // creates a directory of that name in the files directory.
                        InstantWinJob._dirChecker(getImageCacheFile(mPrefix, mIndex, mEnd, "").getAbsolutePath());

                        // The trailing separator makes the containment test below require a real
                        // child path, so a sibling whose name merely begins with the files
                        // directory's name fails it.
                        final String filesDirPath = ContentsManager.getApplicationContext().getFilesDir().getCanonicalPath() + File.separator;
                        ZipEntry ze;
                        do {
                            ze = zis.getNextEntry();
                            if (ze == null) {
                                break;
                            }
                            // An entry named sub/a.png becomes a.png inside a directory named by
                            // the prefix plus sub; that directory is created only by a preceding
                            // directory entry, otherwise opening the file fails and extraction
                            // stops.
                            outFileName = getImageCacheFile(mPrefix, mIndex, mEnd, ze.getName()).getAbsolutePath();
                            // reject entries whose names lead outside the files directory
                            if (!new File(outFileName).getCanonicalPath().startsWith(filesDirPath)) {
                                throw new IOException();
                            }
                            if (ze.isDirectory()) {
                                InstantWinJob._dirChecker(outFileName);
                            } else {
                                // The path is listed before its bytes are written; on any failure
                                // the task returns the Throwable, so a half-filled list is never
                                // delivered.
                                outFileNameList.add(outFileName);
                                FileOutputStream fos = new FileOutputStream(outFileName);
                                final BufferedOutputStream os = new BufferedOutputStream(fos, 8192);
                                try {
                                    Logger.error( "~!MCD(CPN_COMMON)", "extract... " + outFileName);
                                    byte data[] = new byte[2048];
                                    while ((count = zis.read(data)) != -1) {
                                        os.write(data, 0, count);
                                    }
                                } finally {
                                    os.close();
                                }
                                // Reached only for file entries; getNextEntry closes the previous
                                // entry by itself.
                                zis.closeEntry();
                            }
                        } while (true);
                    } finally {
                        zis.close();
                    }
                }
            } catch ( Throwable t ) {
                // Any Throwable, including the IOException for an entry outside the files
                // directory, becomes the result; files already extracted stay until a clear
                // removes them.
                return t;
            }
            return outFileNameList;
        }

        private final String mPrefix;
        private final Integer mIndex;
        private final String mEnd;
        private final Response.Listener<StringList> mListener;
        private final Response.ErrorListener mErrorListener;
    }


}
