/*
 * Activity for a share campaign. It loads the campaign config, then fetches the loyalty card's
 * points transactions and reuses a share link stored in one of them or generates a new one. A new
 * link is recorded by adding a points transaction, and the flow ends by opening LINE with a
 * message that contains the link. Each step posts an InstantWinEvent with an updated action type
 * on the default EventBus, and results come back through onCustomInstantWinEvent and the hooks
 * overridden here. The link id and URL ride on the event itself and are cleared before a refetch
 * or after a failure.
 */
package jp.co.ralnotra.android.view.instantWin.fbf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.LoyaltyCardPointsTransaction;
import jp.co.ralnotra.android.util.CipherManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;

import org.greenrobot.eventbus.EventBus;

public class FIWActivity
    extends IWAbstractBaseActivity {
  @BindView(R.id.bottomsheet)
  BottomSheetLayout bottomSheet;

  /**
   * Returned from getLogEventPrefix for the base activity's event logging.
   */
  public static final String logEventPrefix = "CPN_1901_FBF-";

  /**
   * Runs after the transactions are fetched. At that point the event's link id and URL have either
   * been copied from a transaction or cleared.
   */
  private void onGetLoyaltyCardPointsTransaction(InstantWinEvent event){
    // A non-empty link goes straight to sharing. Otherwise a new link is made only for action 303;
    // any other action shows the error dialog.
    if (event.getFbfLinkUrl() != null && !event.getFbfLinkUrl().isEmpty()) {
      Logger.debug("~!MCD(FBF)", "BranchUrl : linkUrl = " + event.getFbfLinkUrl() + ", linkId = " + event.getFbfLinkId());
      onAddLoyaltyCardsPoints(event);
    } else if (event.getActionType() == InstantWinEvent.ActionType.getLoyaltyCardsPointsTransactions) {
      // No link stored yet: generate an encrypted link
      try {
        // This random id becomes the link id and is later saved in a transaction's extended data,
        // so a later fetch can find the link again.
        String id = UUID.randomUUID().toString();
        // Two 16-byte values come from the same resource string: bytes 8 to 23 of its 32-byte
        // SHA-256 digest, and its whole MD5 digest. Both go to CipherManager.encrypt together with
        // the URI bytes.
        byte[] d = CipherManager.getSha256(getResources().getString(R.string.vmob_auth_key));
        d = Arrays.copyOfRange(d, 8, 24);
        byte[] k = CipherManager.getMd5(getResources().getString(R.string.vmob_auth_key));
        // The encrypted payload is an app-scheme URI that carries the link id, the event prefix
        // and the config file name.
        Uri u = new Uri.Builder()
            .scheme(getResources().getString(R.string.urlScheme))
            .authority("cpn-fbf-r")
            .appendQueryParameter("lid", id)
            .appendQueryParameter("lcpf", event.getPrefix())
            .appendQueryParameter("config", configFile)
            .build();
        String sdt = CipherManager.encrypt(d, k, u.toString().getBytes());

        // The ciphertext is URL-encoded as the value of one query parameter, joined to the
        // configured share URL with '?'. The share URL is therefore expected to have no query of
        // its own.
        String linkUrl = event.getConfig().fbfData.share.url + "?" + (URLEncoder.encode("nglp_edl", "UTF-8") + "=" + URLEncoder.encode(sdt, "UTF-8"));
        event.setFbfLinkId(id);
        event.setFbfLinkUrl(linkUrl);

        Logger.debug("~!MCD(FBF)", "Generate BranchUrl : " + linkUrl);
        if (event.getFbfLinkUrl() != null && !event.getFbfLinkUrl().isEmpty()) {
          Logger.debug("~!MCD(FBF)", "BranchUrl : linkUrl = " + event.getFbfLinkUrl() + ", linkId = " + event.getFbfLinkId());
          // Continues the chain: the transaction-id step saves the new link in a points
          // transaction before sharing.
          EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCardsTransactionId));
          return;
        }
      } catch (Throwable e) {
        // Any exception during hashing, encryption or encoding falls through to the error path
        // below.
        Logger.error("~!MCD(FBF)", "CipherManager", e);
      }
      Logger.error("~!MCD(FBF)", "BranchUrl none");
      setIsJobRunning(false);
      // Clears any link set on the event before the failure, so the error dialog gets an event
      // with no link.
      event.setFbfLinkId(null);
      event.setFbfLinkUrl(null);
      showErrorDialog(R.id.instant_win_dialog_id_normal, event, R.string.dialog_iw_empty, getString(R.string.dialog_fiw_failure_create_message),
                      R.string.dialog_iw_button_retry, R.string.dialog_iw_button_ok);
    } else {
      Logger.error("~!MCD(FBF)", "BranchUrl none");
      setIsJobRunning(false);
      showErrorDialog(R.id.instant_win_dialog_id_normal, event, R.string.dialog_iw_empty, getString(R.string.dialog_fiw_failure_create_message),
                      R.string.dialog_iw_button_retry, R.string.dialog_iw_button_ok);
    }

  }

  @Override
  protected int getContentId() {
    return R.layout.activity_fbf_instant_win;
  }

  @Override
  protected String getLogEventPrefix() {
    return logEventPrefix;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    logEvent("campaignTop-Display",null);
  }


  @Override
  protected boolean onCustomInstantWinEvent(InstantWinEvent event, ErrorMessage errorMessage) {
    // Returns true when the event is handled here; any other combination of action and event type
    // returns false.
    switch (event.getActionType()) {
      case InstantWinEvent.ActionType.getLoyaltyCardsPointsTransactions:
      case InstantWinEvent.ActionType.reGetLoyaltyCardsPointsTransactions: {
        // EventType none means the fetch has not run yet, so the job is started.
        if (event.getEventType() == InstantWinEvent.EventType.none) {
          InstantWinJob.getLoyaltyCardsPointsTransactions(event);
          return true;
        }
        if (event.getEventType() == InstantWinEvent.EventType.onSuccess) {
          List<LoyaltyCardPointsTransaction> pointsTransactions = event.getLoyaltyCardPointsTransactions();
          // A null or empty transaction list skips the search and goes straight to clearing the
          // link.
          if (pointsTransactions != null && pointsTransactions.size() > 0) {
            Gson gson = new Gson();
            // Reuse a link stored in the extended data of an earlier transaction
            for (LoyaltyCardPointsTransaction pointsTransaction : pointsTransactions) {
              Map<String, Object> extendedData_map = null;
              try {
                Type type = new TypeToken<HashMap<String, Object>>() {
                }.getType();
                // Each transaction's extended data is parsed as a JSON map. Any exception,
                // including a null map when the data is absent, moves on to the next transaction.
                extendedData_map = gson.fromJson(pointsTransaction.getExtendedData(), type);
                // The first transaction with both keys wins; this is the same JSON shape that
                // onGetLoyaltyCardsTransactionId writes.
                if (extendedData_map.containsKey("url") && extendedData_map.containsKey("id")) {
                  event.setFbfLinkId(extendedData_map.get("id").toString());
                  event.setFbfLinkUrl(extendedData_map.get("url").toString());
                  onGetLoyaltyCardPointsTransaction(event);
                  return true;
                }
              } catch (Exception e) {}
            }
          }
          // No reusable link was found. Clearing leftovers means the next step generates a link on
          // a first fetch, or shows an error on a refetch.
          event.setFbfLinkId(null);
          event.setFbfLinkUrl(null);
          onGetLoyaltyCardPointsTransaction(event);
          return true;
        }
        break;
      }
      case InstantWinEvent.ActionType.addLoyaltyCardsPoints: {
        if (event.getEventType() == InstantWinEvent.EventType.onSuccess) {
          // Success with no points object is treated as an already executed card. That path clears
          // the link and refetches transactions to recover the stored one.
          if (event.getLoyaltyCardPoints() == null) {
            onLoyaltyCardExecuted(event);
          } else {
            logEvent("campaign-Join-Successful",null);
            onAddLoyaltyCardsPoints(event);
          }
          return true;
        } else if (event.getEventType() == InstantWinEvent.EventType.onFailure) {
          // The failure is only logged; the break makes the method return false.
          logEvent("campaign-Join-Failed",null);
        }
        break;
      }
      case InstantWinEvent.ActionType.getConfig: {
        if (event.getEventType() == InstantWinEvent.EventType.onSuccess) {
          // Configの設定
          config = event.getConfig();
          onInstantWinInitialized(event);
          return true;
        }
        break;
      }

      default:
        break;
    }

    return false;
  }

  @Override
  protected boolean onCustomRIWControlEvent(RIWControlEvent event) {
    return false;
  }

  @Override
  protected void showIWResultCompletionFragment(RIWControlEvent event) {
    Logger.debug("~!MCD(FBF)", "Complete send message");
  }
  @Override
  protected void showIWTutorialFragment(RIWControlEvent event) {
    // The tutorial is skipped and the top screen is shown instead.
    showIWTopFragment(event);
  }
  @Override
  protected void showIWTopFragment(RIWControlEvent event) {
    set1stFragment(FIWTopFragment.newInstance(event.getEvent(), R.layout.fragment_fbf_instant_win_top));
  }
  @Override
  protected void showIWInfoFragment(RIWControlEvent event) {

  }
  @Override
  protected void showIWRewordFragment(RIWControlEvent event) {

  }
  @Override
  protected void showIWRunFragment(RIWControlEvent event) {

  }
  @Override
  protected void showIWResultFragment(RIWControlEvent event) {

  }
  @Override
  protected void showIWInduceFragment(RIWControlEvent event) {

  }

  @Override
  protected String getDefaultPrefix() {
    return "FBF_";
  }
  @Override
  protected String getBaseUrl() {
    return getResources().getString(R.string.fiw_storage_url);
  }

  //==========
  // Life Cycle

  @Override
  protected boolean setUpActivity() {
    // Config is requested here only when the base setup returns false; true is returned either
    // way.
    if (super.setUpActivity() == false) {
      InstantWinEvent event = createInstantWinEvent(InstantWinEvent.ActionType.getConfig);
      EventBus.getDefault().post(event);
    }

    return true;
  }

  //==========
  // May be overridden

  @Override
  protected void onInstantWinInitialized(InstantWinEvent event) {
    EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showTop, event));
  }
  @Override
  protected void onGetLoyaltyCard(InstantWinEvent event) {
    // Fetching the card's points transactions is the first step of the share chain.
    EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCardsPointsTransactions));
  }
  @Override
  protected void onGetLoyaltyCardsTransactionId(InstantWinEvent event) {
    // Needs at least one loyalty card on the event; only the first card is used.
    LoyaltyCard loyaltyCard = event.getLoyaltyCards().get(0);
    // For example, consumer id "abc", card id 12 and title "T" give "abc_12_T". The card id must
    // be an integer type for %2$d.
    String transactionId = String.format("%1$s_%2$d_%3$s", event.getConsumerId(), loyaltyCard.getId(), loyaltyCard.getTitle());
    event.getPointsTransaction().setEncriptId(transactionId);
    // Stores the link id and URL in the JSON shape that onCustomInstantWinEvent looks for, so a
    // later fetch reuses this link.
    String extendedData = "{\"id\":\"" + event.getFbfLinkId() + "\",\"url\":\"" + event.getFbfLinkUrl()+ "\"}";
    event.getPointsTransaction().setExtendedData(extendedData);

    Logger.debug("~!MCD(FBF)", "AddPoint : transactionId = " + transactionId + ", linkId = " + event.getFbfLinkId() + ", linkUrl = " + event.getFbfLinkUrl());

    EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.addLoyaltyCardsPoints));
  }
  @Override
  protected void onLoyaltyCardExecuted(InstantWinEvent event) {
    Logger.debug("~!MCD(FBF)", "onLoyaltyCardExecuted : reGetLoyaltyCardsPointsTransactions");
    event.setFbfLinkId(null);
    event.setFbfLinkUrl(null);
    // The refetch runs with the link cleared, so its success path refills the link from the
    // transaction's extended data; this action cannot generate a new link.
    EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.reGetLoyaltyCardsPointsTransactions));
  }
  @Override
  protected void onGetRewords(InstantWinEvent event) {
  }
  @Override
  protected void onLoyaltyCardNotFound(InstantWinEvent event) {
    setIsJobRunning(false);
    showErrorDialog(R.id.instant_win_dialog_id_normal, event, R.string.dialog_iw_empty, getString(R.string.dialog_fiw_failure_create_message),
                    R.string.dialog_iw_button_retry, R.string.dialog_iw_button_ok);
  }
  @Override
  protected void onLoyaltyCardExpired(InstantWinEvent event) {
    // Ends the job without showing a dialog; only a log entry records the expiry.
    setIsJobRunning(false);
    Logger.error("~!MCD(FBF)", "onLoyaltyCardExpired");
  }
  private void onAddLoyaltyCardsPoints(InstantWinEvent event) {
    setIsJobRunning(false);
    // Line へ　リンクデータを送信
    sendShareMessage(event);
  }

  private void sendShareMessage(InstantWinEvent event){
    String message;
    try {
      InstantWinConfig config = event.getConfig();
      // The config text is a format string with two slots: the info URL, and the link URL with
      // openExternalBrowser=1 joined by '&'. This relies on the link already having a query, as
      // generated links do.
      message = String.format(config.fbfData.share.text, config.infoUrl, event.getFbfLinkUrl()+"&openExternalBrowser=1");
      Intent sendIntent = new Intent(Intent.ACTION_MAIN, null);
      sendIntent.setAction(Intent.ACTION_VIEW);
      sendIntent.setData(Uri.parse("line://msg/text/?" + URLEncoder.encode(message,"UTF-8")));
      // MATCH_ALL lists every activity that can handle the URI; the intent is started only if one
      // of them belongs to the LINE app package.
      List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(sendIntent,PackageManager.MATCH_ALL);
      boolean exsitLine = false;
      for (ResolveInfo resInfo : resInfoList) {
        Logger.error("~!MCD(FBF)","(info.activityInfo.packageName >> " + resInfo.activityInfo.packageName);
        if(resInfo.activityInfo.packageName.equals("jp.naver.line.android")){
          exsitLine = true;
          break;
        }
      }
      if(exsitLine){
        startActivity(sendIntent);
        return;
      }
    } catch (Throwable t) {
      Logger.error("~!MCD(FBF)", "IntentPickerSheetView", t);
    }
    // Fallback when LINE is not found or anything above throws: open the fixed web URL below with
    // ACTION_VIEW.
    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
    sendIntent.setData(Uri.parse("https://line.me/R/"));
    startActivity(sendIntent);
  }
}
