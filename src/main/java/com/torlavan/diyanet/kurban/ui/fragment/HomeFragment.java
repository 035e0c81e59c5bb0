/*
 * Shows a home screen whose background, counter and reminder depend on where today falls relative
 * to the date of a stored site. init() reads the selected sites. If there are none yet, load()
 * polls preferences every 500 ms on a Timer and posts setupBackground and setupHolidayDate to the
 * UI thread once sites appear. setupBackground picks the background and sets shouldShowTime.
 * setupHolidayDate then starts a second Timer that every 4.5 s refreshes the counter texts and
 * cross-fades between the counter and location panels. The two timers, dateSet and the bound views
 * are shared across these calls, and onDestroyView cancels the timers before unbinding.
 */
package com.torlavan.diyanet.kurban.ui.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.ui.activity.BaseActivity;
import com.torlavan.diyanet.kurban.ui.activity.HolidayPrayerTimeActivity;
import com.torlavan.diyanet.kurban.util.DeviceUtils;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import yalantis.com.sidemenu.interfaces.ScreenShotable;

public class HomeFragment extends BaseFragment implements ScreenShotable {

	public static final String TAG = "home";

	public static final String CLOSE = "";
	/**
	 * 86,400,000 ms as a double; comparing a long diff against it promotes the diff to double.
	 */
	public static final double DAY_IN_MILIS = 1000.0 * 60.0 * 60.0 * 24.0;
	/**
	 * Flips on every counter tick and tells which panel is showing, so the next tick knows which
	 * fade to run; true fades the location panel out and the counter in.
	 */
	private boolean isLocationShowingOnCounter = false;


	@BindView(R.id.imgBackground)
	ImageView imgBackground;


	@BindView(R.id.imgGradient)
	ImageView imgGradient;


	@BindView(R.id.txtCounterText)
	TextView txtCounterText;


	@BindView(R.id.txtCounter)
	TextView txtCounter;


	@BindView(R.id.txtCounterDate)
	TextView txtCounterDate;


	@BindView(R.id.txtCountyName)
	TextView txtCountyName;


	@BindView(R.id.txtCityName)
	TextView txtCityName;


	@BindView(R.id.txtLocationText)
	TextView txtLocationText;



	@BindView(R.id.txtReminder)
	TextView txtReminder;



	@BindView(R.id.counterContainer)
	View counterContainer;

	@BindView(R.id.imgGradientTop)
	View imgGradientTop;


	@BindView(R.id.locationContainer)
	View locationContainer;


	private View layout;
	/**
	 * Set once the counter timer has started; while set, only a call with isFromResume true can
	 * restart it.
	 */
	private boolean dateSet = false;
	private BaseActivity host;
	/**
	 * Cleared by bayramTimeSetup, after which a non-resume call to setupHolidayDate can no longer
	 * start the counter.
	 */
	private boolean shouldAnimate = true;

	/**
	 * Decided per day by setupBackground; the counter starts and the notification is re-set only
	 * while this is true.
	 */
	private boolean shouldShowTime = true;

	private SiteModel siteModel;
	/**
	 * Polling timer from load(); setupHolidayDate cancels it when it starts the counter, and
	 * onDestroyView cancels it too.
	 */
	Timer timer;
	private boolean isFirstLoad=true;
	/**
	 * True when the site date is strictly between now and 24 hours ahead; the counter ticks then
	 * show remaining time instead of the location.
	 */
	private boolean isLast24Hours;

	private Unbinder unbinder;
	private Timer animTimer;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The layout is inflated once and reused; host is captured only on that first inflate. The
		// views are bound on every call, since onDestroyView unbinds them.
		if (layout == null) {
			layout = inflater.inflate(R.layout.fragment_home, container, false);

			// The host must be a BaseActivity, or this cast throws; the timers, preferences and
			// click handler all go through host.
			host = (BaseActivity) getActivity();
		}
		unbinder = ButterKnife.bind(this, layout);
		return layout;
	}


	@Override
	public void init() {
		// Show the background right away if sites are already selected, otherwise wait for them
		List<SiteModel> dataList = PrefsUtils.getInstance(host).readSelectedSites();
		if (!dataList.isEmpty()) {

			setupBackground();
		} else {

			// load() only polls when a network is connected; without one, nothing starts until
			// init runs again.
			load();
		}

	}

	@Override
	public void load() {
		if (DeviceUtils.isNetworkConnected(host)) {

			// Poll every 500 ms until the selected sites are available
			timer = new Timer();
			// The task runs on the Timer's own thread, so view work is posted to the UI thread; it
			// fires at once, then every 500 ms, until setupHolidayDate or onDestroyView cancels
			// the timer.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {

					List<SiteModel> dataList = PrefsUtils.getInstance(host).readSelectedSites();
					if (!dataList.isEmpty()) {
						host.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								setupBackground();
								setupHolidayDate(false);
							}
						});

					}
				}
			}, 0, 500);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}


	private void setupBackground() {
		try {
			// A null prior site leaves every view as it is. Any exception in this method is
			// swallowed, so a failure part-way leaves the views half set.
			siteModel = PrefsUtils.getInstance(host).getPriorSite();
			if (siteModel != null) {

				Calendar today = Calendar.getInstance();
				// Positive while the site date is ahead. Example: date tomorrow 10:00, now 14:00 →
				// diff = 72,000,000 ms, below 86,400,000, so isLast24Hours is true.
				long diff = siteModel.date.getTime() - today.getTime().getTime();
				int backgroundRes = 0;
				isLast24Hours = diff > 0 && diff < DAY_IN_MILIS;

				// 86,400,000 fits in an int and is widened to long in the date sums below.
				long dayInMilis = 24 * 60 * 60 * 1000;
				Date arefeDate = new Date(siteModel.date.getTime() - dayInMilis);
				Date firstBayramDate = new Date(siteModel.date.getTime() + dayInMilis);
				Date secondBayramDate = new Date(siteModel.date.getTime() + dayInMilis * 2);
				Date thirdBayramDate = new Date(siteModel.date.getTime() + dayInMilis * 3);

				// The branches run in order: the day before the date still ahead, then today being
				// the day before, the date itself, or one, two or three days after it, then the
				// date already past. Example: date D 08:00, now D-2 20:00 → the day before is D-1
				// 08:00, still ahead, so bg_5 and the counter are used.
				if (arefeDate.after(today.getTime())) {

					backgroundRes = R.drawable.bg_5;
					shouldShowTime = true;
				} else if (DateUtils.isToday(arefeDate.getTime())) {

					backgroundRes = R.drawable.bg_5;
					shouldShowTime = true;
					txtReminder.setVisibility(View.VISIBLE);
				} else if (DateUtils.isToday(siteModel.date.getTime())) {

					imgGradientTop.setVisibility(View.VISIBLE);
					backgroundRes = R.drawable.bg_2;
					// On the date itself, the counter stays only while the date is still ahead;
					// once it has passed, shouldShowTime is false.
					if (!isLast24Hours) {
						shouldShowTime = false;
					} else {
						shouldShowTime = true;
					}
					txtReminder.setVisibility(View.VISIBLE);
				} else if (DateUtils.isToday(firstBayramDate.getTime())) {

					backgroundRes = R.drawable.bg_1;
					imgGradientTop.setVisibility(View.VISIBLE);

					shouldShowTime = false;
					bayramTimeSetup();
				} else if (DateUtils.isToday(secondBayramDate.getTime())) {

					backgroundRes = R.drawable.bg_6;

					shouldShowTime = false;
					bayramTimeSetup();
					imgGradient.setVisibility(View.VISIBLE);
				} else if (DateUtils.isToday(thirdBayramDate.getTime())) {

					backgroundRes = R.drawable.bg_4;
					imgGradientTop.setVisibility(View.VISIBLE);
					bayramTimeSetup();

					shouldShowTime = false;
					// On the third day this text replaces the reminder; bayramTimeSetup hides it
					// after 16:47.
					txtReminder.setText("Namazlarda Teşrik Tekbirlerini Unutmayınız! İkindi Vaktine Kadar.");
				} else if (siteModel.date.before(today.getTime())) {

					backgroundRes = R.drawable.bg_5;
					shouldShowTime = false;
				}

				GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imgBackground);

				// with(this) ties the load to the fragment's lifecycle; centerCrop fills the view.
				Glide.with(this).load(backgroundRes).centerCrop().into(imageViewTarget);

				// A past site date that is not today, with now before a fixed instant, hides the
				// counter, its caption and the location panel. Any other case hands over to
				// setupHolidayDate, whose own guard decides whether the counter starts.
				if (siteModel.date.before(Calendar.getInstance().getTime()) && Calendar.getInstance().getTime().before(new Date(1532898000000L)) && !DateUtils.isToday(siteModel.date.getTime())) {
					shouldShowTime = false;
					txtCounterText.setVisibility(View.GONE);
					counterContainer.setVisibility(View.GONE);
					locationContainer.setVisibility(View.GONE);
				} else {
					setupHolidayDate(false);
				}
				// Runs on every setupBackground call while the counter is shown, that is from
				// init, from the poll and from onResume, cancelling before setting again each
				// time.
				if (shouldShowTime) {
					PrefsUtils.getInstance(host).cancelNotification();
					PrefsUtils.getInstance(host).setNotification();
				}
			}

		} catch (Exception ignored) {
		}
	}

	/**
	 * Holiday days show only the reminder. From 16:47 on the last holiday day (three days after the
	 * date), the reminder is hidden as well.
	 */
	private void bayramTimeSetup() {
		try {
			// On these days setupBackground has also set shouldShowTime false, so even the
			// onResume path leaves the counter off.
			shouldAnimate = false;
			Log.d("Date now",String.valueOf(Calendar.getInstance().getTimeInMillis()));
			txtCounterText.setVisibility(View.GONE);
			counterContainer.setVisibility(View.GONE);
			locationContainer.setVisibility(View.GONE);

			imgGradient.setVisibility(View.GONE);
			txtReminder.setVisibility(View.VISIBLE);
			// Example: site date D 08:00:15 → reminderEnd is D+3 16:47:15, since the seconds and
			// milliseconds of the site date are kept.
			Calendar reminderEnd = Calendar.getInstance();
			reminderEnd.setTime(siteModel.date);
			reminderEnd.add(Calendar.DAY_OF_YEAR, 3);
			reminderEnd.set(Calendar.HOUR_OF_DAY, 16);
			reminderEnd.set(Calendar.MINUTE, 47);
			if (Calendar.getInstance().after(reminderEnd)) {
				txtReminder.setVisibility(View.GONE);
			}

		} catch (Exception ignored) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// setupHolidayDate reads siteModel.date; with no prior site it throws a
		// NullPointerException, which is caught and printed below.
		siteModel = PrefsUtils.getInstance(host).getPriorSite();
		try {
			setupBackground();
			// isFromResume true bypasses the dateSet and shouldAnimate check, so every resume
			// restarts the counter with a fresh timer, still only when shouldShowTime holds.
			setupHolidayDate(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * set the counter countdown clock with the closest holiday prayer time
	 *
	 * @param isFromResume whether the counter should be restarted regardless of its current state
	 */
	private void setupHolidayDate(boolean isFromResume) {

		// A call from the poll after the counter has started (dateSet true, isFromResume false)
		// does nothing. txtCounterText is null after unbind, so calls between onDestroyView and
		// the next bind are skipped.
		if (((!dateSet && shouldAnimate)||isFromResume) && isAdded() && siteModel.date != null && shouldShowTime && txtCounterText != null) {
			txtCounterText.setVisibility(View.VISIBLE);
			txtCounter.setVisibility(View.VISIBLE);
			// Cancelling timer here stops the load() poll, whose task is what calls this method;
			// purge drops cancelled tasks from the queue.
			if (timer != null) {
				timer.cancel();
				timer.purge();
				timer = null;
			}

			if (animTimer != null) {
				animTimer.cancel();
				animTimer.purge();
				animTimer = null;
			}

			// Both formats use the device's default locale and time zone, so the month and weekday
			// names follow the device language.
			final String bayramLocalTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(siteModel.date);
			final String bayramDate = new SimpleDateFormat("dd MMMM yyyy EEEE", Locale.getDefault()).format(siteModel.date);

			txtCounter.setText(bayramLocalTime);
			txtCounterDate.setText(bayramDate);

			animTimer = new Timer();

			// Fires at once, then every 4500 ms; each tick spends 450 ms fading one panel and 450
			// ms fading in the other.
			animTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					if (host != null) {
						try {
							host.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									try {
										if (isAdded()) {
											txtCounter.setText(bayramLocalTime);
											txtCounterDate.setText(bayramDate);
											// Within the last 24 hours show the remaining time instead of the location
											if (isLast24Hours) {
												Calendar now = Calendar.getInstance();

												long diff = siteModel.date.getTime() - now.getTimeInMillis();
												// Integer division. Example: diff = 5,580,000 ms →
												// "1sa " and 93 % 60 = 33 → "1sa 33dk". Under an
												// hour the hour part is dropped, giving e.g. "45dk".
												String hours = (diff / (1000 * 60 * 60)) + "sa ";
												String minutes = ((diff / (1000 * 60)) % 60) + "dk";
												hours = hours.equals("0sa ") ? "" : hours;

												String text = hours + minutes;
												// When the county name equals the city name,
												// "Merkez" is shown in its place.
												txtCityName.setText(String.format("%s, %s", siteModel.countyName.equals(siteModel.cityName) ? "Merkez" : siteModel.countyName, siteModel.cityName.toUpperCase()));
												txtCountyName.setText(text);
												txtLocationText.setText(getString(R.string.time_left));
											} else {
												txtCityName.setText(siteModel.cityName);
												txtLocationText.setText(getString(R.string.selected_location));
												txtCountyName.setText(siteModel.countyName.equals(siteModel.cityName) ? "Merkez" : siteModel.countyName);
											}

											if (isLocationShowingOnCounter) {

												if (locationContainer != null) {
													// alphaBy(0f) leaves alpha unchanged, so this step
													// only waits 450 ms before the end listener swaps
													// the panels and fades the counter in from 0.
													locationContainer.animate().alphaBy(0f).setInterpolator(new FastOutSlowInInterpolator())
															.setDuration(450).setListener(new Animator.AnimatorListener() {
														@Override
														public void onAnimationStart(Animator animation) {

														}

														@Override
														public void onAnimationEnd(Animator animation) {

															// Views may have been unbound while the animation
															// ran, so both are checked before use.
															if (counterContainer != null && locationContainer != null) {
																locationContainer.setVisibility(View.INVISIBLE);
																counterContainer.setVisibility(View.VISIBLE);
																counterContainer.setAlpha(0f);
																counterContainer.animate().alphaBy(1f).setInterpolator
																		(new FastOutSlowInInterpolator())
																		.setDuration(450).setListener(new Animator.AnimatorListener() {
																	@Override
																	public void onAnimationStart(Animator animation) {

																	}

																	@Override
																	public void onAnimationEnd(Animator animation) {

																	}

																	@Override
																	public void onAnimationCancel(Animator animation) {

																	}

																	@Override
																	public void onAnimationRepeat(Animator animation) {

																	}
																}).start();
															}
														}

														@Override
														public void onAnimationCancel(Animator animation) {

														}

														@Override
														public void onAnimationRepeat(Animator animation) {

														}
													}).start();
												}
											} else {
												if (counterContainer != null) {
													counterContainer.animate().alphaBy(0f)
															.setInterpolator(new FastOutSlowInInterpolator())
															.setDuration(450).setListener(new Animator.AnimatorListener() {
														@Override
														public void onAnimationStart(Animator animation) {

														}

														@Override
														public void onAnimationEnd(Animator animation) {

															if (counterContainer != null && locationContainer != null) {
																counterContainer.setVisibility(View.INVISIBLE);
																locationContainer.setVisibility(View.VISIBLE);
																locationContainer.setAlpha(0f);
																locationContainer.animate().alphaBy(1f).setInterpolator
																		(new FastOutSlowInInterpolator())
																		.setDuration(450).setListener(new Animator.AnimatorListener() {
																	@Override
																	public void onAnimationStart(Animator animation) {

																	}

																	@Override
																	public void onAnimationEnd(Animator animation) {

																	}

																	@Override
																	public void onAnimationCancel(Animator animation) {

																	}

																	@Override
																	public void onAnimationRepeat(Animator animation) {

																	}
																}).start();
															}
														}

														@Override
														public void onAnimationCancel(Animator animation) {

														}

														@Override
														public void onAnimationRepeat(Animator animation) {

														}
													}).start();
												}
											}
											// Toggled after the animations are started, so the
											// next tick runs the opposite swap.
											isLocationShowingOnCounter = !isLocationShowingOnCounter;
										}
									} catch (Exception ignored) {
									}
								}
							});
						} catch (Exception ignored) {
						}
					}
				}
			}, 0, 4500);

			dateSet = true;
		}
	}


	@OnClick({R.id.counterContainer, R.id.locationContainer})
	void openPrayerTimesActivity() {
		// Reached from a click on either the counter or the location panel.
		host.startActivityWithTransition(new Intent(host, HolidayPrayerTimeActivity.class));
	}

	@Override
	public String getFragTag() {
		return TAG;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try{

			// The counter and the sites poll are stopped so their ticks don't touch unbound views;
			// init() starts the poll again with the next view. dateSet is reset so the counter can
			// start again.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			if (animTimer != null) {
				animTimer.cancel();
				animTimer.purge();
				animTimer = null;
			}
			dateSet=false;
			// Unbinding nulls the bound fields, which the null checks in the timer ticks and
			// setupHolidayDate rely on; a second unbind throws IllegalStateException, which is
			// swallowed here.
			unbinder.unbind();
		} catch (Exception ignored) {
		}
	}

	@Override
	public void takeScreenShot() {

	}

	@Override
	public Bitmap getBitmap() {
		// Returns no bitmap; takeScreenShot does nothing either.
		return null;
	}
}
