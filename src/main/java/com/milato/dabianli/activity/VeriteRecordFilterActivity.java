/*
 * Lets the user edit a date range and a record status, starting from values passed in the
 * launching intent, and returns them as result extras. onCreate binds the views before it reads
 * the intent, because reading the intent writes both dates into the text views and activates one
 * status button. Tapping a date opens a picker that changes the chosen Date field in place.
 * Tapping a status button activates that button and deactivates the other two. Both the back
 * button and the submit button end the activity with RESULT_CANCELED and the current start, end
 * and status extras.
 */
package com.milato.dabianli.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.milato.dabianli.utils.Api;
import com.milato.ddmall.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VeriteRecordFilterActivity extends BaseActivity {
    private TextView startTimeText;
    private TextView endTimeText;
    private Button veritedButton;
    private Button strikedButton;
    private Button allButton;
    private Button submitButton;

    private Date startTime;
    private Date endTime;
    private Api.CardVeriteRecordsStatus state;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dbl_activity_verite_records_filter);
        initNavItems();
        initView();
        extractDataFromIntent(getIntent());
    }

    /**
     * Builds the result from the fields as they are at this moment, so the returned values include
     * edits made by the pickers and status buttons. VeriteRecordsActivity reads these extras
     * whenever the intent is non-null, whatever the result code.
     */
    @Override
    protected void onBackButtonClick() {
        Intent intent = new Intent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("state", state);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void initView() {
        startTimeText = (TextView) findViewById(R.id.start_time_text);
        endTimeText = (TextView) findViewById(R.id.end_time_text);

        veritedButton = (Button)findViewById(R.id.state_verited);
        strikedButton = (Button)findViewById(R.id.state_striked);
        allButton = (Button)findViewById(R.id.state_all);

        submitButton = (Button)findViewById(R.id.submit);

        veritedButton.setOnClickListener(new CardStateListener(Api.CardVeriteRecordsStatus.Verited));
        strikedButton.setOnClickListener(new CardStateListener(Api.CardVeriteRecordsStatus.Striked));
        allButton.setOnClickListener(new CardStateListener(Api.CardVeriteRecordsStatus.All));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClick();
            }
        });

        // One listener serves both date text views; the clicked view's id decides whether the
        // start or the end date is edited.
        View.OnClickListener onRequestPickDate = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int viewId = v.getId();
                Date date;
                if(viewId == R.id.start_time_text) {
                    date = startTime;
                }
                else {
                    date = endTime;
                }
                // The picker opens on the stored date: getYear() + 1900 turns Date's year offset
                // back into a calendar year, and both Date and the picker count months from zero.
                DatePickerDialog picker = new DatePickerDialog(VeriteRecordFilterActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Date time;
                        if(viewId == R.id.start_time_text) {
                            time = startTime;
                        }
                        else {
                            time = endTime;
                        }
                        // Changes the existing Date object instead of replacing it, so only year,
                        // month and day change and the time of day is kept. The field still points
                        // at the same object that later goes into the result intent.
                        time.setYear(year - 1900);
                        time.setMonth(month);
                        time.setDate(dayOfMonth);
                        TextView timeTextView;
                        if(viewId == R.id.start_time_text) {
                            timeTextView = startTimeText;
                        }
                        else {
                            timeTextView = endTimeText;
                        }

                        // Uses the same yyyy-MM-dd format as extractDataFromIntent, so the label
                        // looks the same after an edit.
                        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        timeTextView.setText(formatter.format(time));
                    }
                }, date.getYear() + 1900, date.getMonth(), date.getDate());
                picker.show();
            }
        };

        startTimeText.setOnClickListener(onRequestPickDate);
        endTimeText.setOnClickListener(onRequestPickDate);
    }

    /**
     * The launching intent must carry both dates, because they are formatted straight away. A
     * status other than Verited or Striked, including a missing one, activates the All button.
     */
    private void extractDataFromIntent(Intent intent) {
        startTime = (Date)intent.getSerializableExtra("startTime");
        endTime = (Date)intent.getSerializableExtra("endTime");
        state = (Api.CardVeriteRecordsStatus) intent.getSerializableExtra("state");
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        startTimeText.setText(formatter.format(startTime));
        endTimeText.setText(formatter.format(endTime));

        if (state == Api.CardVeriteRecordsStatus.Verited) {
            veritedButton.setActivated(true);
        } else if (state == Api.CardVeriteRecordsStatus.Striked) {
            strikedButton.setActivated(true);
        } else {
            allButton.setActivated(true);
        }
    }

    /**
     * Remembers the status its button stands for. On click it updates all three buttons so only
     * its own is activated, then copies that status into the activity's field, which the result
     * intent carries.
     */
    private class CardStateListener implements View.OnClickListener {
        Api.CardVeriteRecordsStatus state;
        public CardStateListener(Api.CardVeriteRecordsStatus state) {
            this.state = state;
        }

        @Override
        public void onClick(View v) {
            veritedButton.setActivated(state == Api.CardVeriteRecordsStatus.Verited);
            strikedButton.setActivated(state == Api.CardVeriteRecordsStatus.Striked);
            allButton.setActivated(state == Api.CardVeriteRecordsStatus.All);
            // Qualified because this listener's own field of the same name hides the activity's
            // state.
            VeriteRecordFilterActivity.this.state = state;
        }
    }
}
