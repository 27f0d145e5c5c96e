/*
 * Shows the user's saved payment cards loaded from the server. When opened with SELECT_CARD, it
 * lets the user pick one and returns it to the caller under the "CC" extra with RESULT_OK. The
 * selection lives in selectedCard and changes only through saveState, which also enables or
 * disables the continue button. The list is reloaded after a delete (through a profile refresh),
 * after an added card is verified, and on request 1022 results, and each reload marks a selected
 * card again. With AUTO_SELECT_CARD the add-card screen opens straight away, and the first reload
 * that finds cards finishes the activity with the selection.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.adapters.CCAdapter;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.requests.RequestCCRemove;
import com.renvobex.app.dal.models.requests.RequestCCVerify;
import com.renvobex.app.dal.models.requests.RequestCreditCards;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsActivity extends BaseActivity implements View.OnClickListener, CCAdapter.OnListInteraction {

  /**
   * Request code used by every start overload; callers read the chosen card in their
   * onActivityResult under this code.
   */
  public static final int RESULT = 110;
  List<CreditCard> CCList = new ArrayList<>();
  CCAdapter adapter;
  RecyclerView recyclerView;
  CreditCard selectedCard;
  View btnContinue;

  public static void start(Fragment from, boolean select) {
    Intent intent = new Intent(from.getContext(), CreditCardsActivity.class);
    intent.putExtra("SELECT_CARD", select);
    from.startActivityForResult(intent, RESULT);
  }

  /**
   * The context has to be an Activity, because it is cast in order to call startActivityForResult.
   */
  public static void start(Context context, boolean select) {
    Intent intent = new Intent(context, CreditCardsActivity.class);
    intent.putExtra("SELECT_CARD", select);
    ((Activity)context).startActivityForResult(intent, RESULT);
  }

  public static void start(Fragment from, boolean select, boolean autoSelect) {
    Intent intent = new Intent(from.getContext(), CreditCardsActivity.class);
    intent.putExtra("SELECT_CARD", select);
    intent.putExtra("AUTO_SELECT_CARD", autoSelect);
    from.startActivityForResult(intent, RESULT);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_credit_cards);

    findViewById(R.id.home).setOnClickListener(this);
    findViewById(R.id.tvAddOrChangeCC).setOnClickListener(this);
    btnContinue = findViewById(R.id.btnContinue);
    btnContinue.setOnClickListener(this);

    // In list-only mode the title becomes the payments string and the continue button is hidden.
    // The adapter below then uses the unselectable card layout.
    if(!getIntent().getBooleanExtra("SELECT_CARD", false)) {
      ((TextView)findViewById(R.id.title)).setText(getString(R.string.payments));
      btnContinue.setVisibility(View.GONE);
    }

    recyclerView = findViewById(R.id.rvCreditCard);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    adapter = new CCAdapter(CCList,
                            getIntent().getBooleanExtra("SELECT_CARD", false)
                            ? R.layout.credit_card
                            : R.layout.credit_card_unselectable,
                            this);
    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);

    // Auto-select skips the first load, so cards are fetched only after the add-card screen
    // returns a result.
    if(getIntent().getBooleanExtra("AUTO_SELECT_CARD", false)) {
      AddCCActivity.start(this);
    }
    else {
      getCCs(false);
    }

    AnalyticsUtils.logPage(getApplicationContext(), "Payment_Methods");
  }

  /**
   * When select is true, or nothing is selected yet, the last card in the server list is marked
   * and saved. When select is false and a card is already held, the card with the same id is
   * marked again instead.
   */
  public void getCCs(boolean select) {    // select latest added card
    boolean autoSelectReturn = getIntent().getBooleanExtra("AUTO_SELECT_CARD", false);
    showWaitDialog();
    new RequestCreditCards().send(new IRequestCallback() {
      @Override
      public void onOutcome(Outcome outcome, int code, String errorMsg) {
        hideWaitDialog();
        if(outcome != null) {
          CCList.clear();
          List<CreditCard> cards = (List<CreditCard>)outcome.get();

          // Keeps the earlier choice across reloads. For example, if B is selected in [A, B, C]
          // and then deleted, the reload returns [A, C], B is not found, and C becomes selected.
          // An empty list clears the selection.
          if(!select && selectedCard != null) {   // default select cc
            boolean cardFound = false;

            for(int i = 0; i < cards.size(); i++) {
              if(selectedCard.getId() == cards.get(i).getId()) {
                cards.get(i).setSelected(true);
                cardFound = true;
                break;
              }
            }

            if(!cardFound && !cards.isEmpty()) {
              cards.get(cards.size() - 1).setSelected(true);
              saveState(cards.get(cards.size() - 1));
            }
            else if(!cardFound) {
              saveState(null);
            }
          }
          else if(!cards.isEmpty()) {
            // All flags are cleared first, so the last card ends up as the only one marked; for
            // [A, B, C] that is C.
            for(int i = 0; i < cards.size(); i++)
              cards.get(i).setSelected(false);

            cards.get(cards.size() - 1).setSelected(true);
            saveState(cards.get(cards.size() - 1));
          }
          CCList.addAll(cards);
          adapter.notifyDataSetChanged();

          try {
            // In auto-select mode the activity closes as soon as the reload returns any card,
            // passing back the card just saved by the branches above.
            if(autoSelectReturn && !cards.isEmpty()) {
              Intent intent = new Intent();
              intent.putExtra("CC", selectedCard);
              setResult(Activity.RESULT_OK, intent);
              finish();
              setTransition(R.anim.slide_in_left);
            }
          }
          catch(Exception e) {
            LOGGER.log(this, e);
          }
        }
        // Also runs when the request fails, in which case CCList keeps its previous contents; the
        // header is hidden whenever the list is empty.
        findViewById(R.id.tvPaymentMethods).setVisibility(CCList.isEmpty() ? View.GONE : View.VISIBLE);
      }
    });
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if(id == R.id.tvAddOrChangeCC) {
      AddCCActivity.start(this);
      setTransition(R.anim.fade_in);
    }
    else if(id == R.id.home) {
      onBackPressed();
    }
    else if(id == R.id.btnContinue) {
      // With no selection, a toast asks the user to pick a card and the activity stays open.
      if(isValid()) {
        Intent intent = new Intent();
        intent.putExtra("CC", selectedCard);
        setResult(Activity.RESULT_OK, intent);
        finish();
        setTransition(R.anim.slide_in_left);
      }
      else
        showToast(R.string.pick_a_card);
    }
  }

  @Override
  public void onItemDeleted(CreditCard item) {
    showCancelConfirmation(item);
  }

  @Override
  public void onItemSelected(CreditCard item) {
    // Storing the tapped card here is what enables the continue button.
    saveState(item);
  }

  public void showCancelConfirmation(CreditCard item) {
    AlertDialog.Builder builder = new AlertDialog.Builder(CreditCardsActivity.this);
    builder.setMessage(getString(R.string.sure_delete_card, item.getLast4Char()));
    builder.setPositiveButton(R.string.yes, (dialog, which) -> {
      cancelCard(item);
      dialog.dismiss();
    });
    builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
    builder.setCancelable(true);
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  /**
   * A true outcome means the card was removed and starts a profile refresh followed by a card
   * reload. A false outcome shows the server message as a toast, and a null outcome or null value
   * shows an alert.
   */
  public void cancelCard(CreditCard card) {
    RequestCCRemove request = new RequestCCRemove();
    request.setParam("CC_UNIQUE_ID", card.getId());
    showWaitDialog();
    request.send((outcome, errorCode, errorMsg) -> {
      hideWaitDialog();
      if(outcome != null && (outcome.get() != null)) {
        if((Boolean)outcome.get())
          getProfile();
        else
          showToast(errorMsg);
      }
      else {
        showAlert(getString(R.string.uh_oh), errorMsg);
      }
    });
  }

  /**
   * Does nothing when the user is not logged in, so in that case the card list is not reloaded
   * after a delete. Otherwise it stores the fresh profile before reloading with the current
   * selection kept.
   */
  public void getProfile() {
    if(Preferences.getBoolean("IS_LOGGED_IN")) {
      showWaitDialog();
      new RequestProfile().send((outcome, errorCode, errorMsg) -> {
        hideWaitDialog();
        if(outcome != null) {
          Preferences.updateObject("USER_PROFILE", outcome.get());
          getCCs(false);
        }
      });
    }
  }

  @Override
  public void onActivityResult(int request, int result, Intent data) {
    super.onActivityResult(request, result, data);

    // For request 106, a CC_STATUS of -1 or 0 (0 is also the default when the extra is missing)
    // clears the selection. A status of 1 verifies the returned card id and then reloads with the
    // newest card selected. Other values change nothing.
    if(result == Activity.RESULT_OK && request == 106) {
      int ccStatus = data.getIntExtra("CC_STATUS", 0);

      if(ccStatus == -1 || ccStatus == 0) {
        saveState(null);
      }
      else if(ccStatus == 1) {
        String ccUniqueId = data.getStringExtra("CC_UNIQUE_ID");

        RequestCCVerify requestCCVerify = new RequestCCVerify();
        requestCCVerify.setParam("CC_UNIQUE_ID", ccUniqueId);
        showWaitDialog();
        requestCCVerify.send(new IRequestCallback() {
          @Override
          public void onOutcome(Outcome outcome, int errorCode, String errorMsg) {
            hideWaitDialog();
            if(outcome != null) {
              getCCs(true);
            }
            else {
              showAlert(errorMsg);
            }
          }
        });
      }
    }
    else if(result == Activity.RESULT_OK && request == 1022) {
      // Request 1022 results reload the list and select the newest card, with no verify step.
      getCCs(true);
    }
  }

  public boolean isValid() {
    return selectedCard != null;
  }

  /**
   * The only place selectedCard changes, so the continue button stays enabled exactly while a card
   * is held.
   */
  public void saveState(CreditCard card) {
    selectedCard = card;
    CUtils.enableButton(btnContinue, card != null);
  }
}
