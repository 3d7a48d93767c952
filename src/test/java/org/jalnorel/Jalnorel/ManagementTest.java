/*
 * Drives the app under Robolectric against the test server's management data and checks what each
 * screen shows, which toasts appear and what the server's store keeps afterwards. Each test logs
 * in, clicks views and then waits with AppRun.runUntil, which lets the main looper run until a
 * condition on the current activity holds or the time runs out. The private helpers in the second
 * half find views by id, label or fragment class, and render adapter rows as text with
 * AppRun.screen. They also fetch server pages directly and register extra apps in the shadow
 * package manager, so the app's file and viewer intents resolve. setUp and tearDown set and clear
 * one system property around every test, so spinner selections reach their listeners.
 */
package org.jalnorel.Jalnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.activities.ManagementActivity;
import org.jalnorel.Jalnorel.activities.WebViewActivity;
import org.jalnorel.Jalnorel.activities.authorizations.PetitionActivity;
import org.jalnorel.Jalnorel.activities.interviews.InterviewMessageDetailActivity;
import org.jalnorel.Jalnorel.activities.interviews.InterviewNewActivity;
import org.jalnorel.Jalnorel.activities.service.ServiceDetailActivity;
import org.jalnorel.Jalnorel.activities.service.ServiceListActivity;
import org.jalnorel.Jalnorel.activities.service.ServiceTypeListActivity;
import org.jalnorel.Jalnorel.fragments.authorizations.AuthorizationsFragment;
import org.jalnorel.Jalnorel.fragments.consegeria.ConsergeriaFragment;
import org.jalnorel.Jalnorel.fragments.interviews.InterviewsFragment;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.Jalnorel.model.items.Item;
import org.jalnorel.stub.ManagementApi;
import org.jalnorel.stub.Store;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A family's management as a parent (parent/parent, current child Anna) against the stub server's
 * "management" section: the management tabs with interviews, reception notices and authorisations,
 * the services with their sign-up forms and payment, and the receipts and extracurriculars pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagementTest extends AppTest {
	/**
	 * Used by day() to render seed dates as the lists show them: 5 April 2025 becomes 05/04/2025.
	 */
	private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	/**
	 * The property is set before each test, so every spinner built during that test is created
	 * under it.
	 */
	@Before
	public void setUp() throws Exception {
		// Spinners tell their listener of a selection at their next layout, as on a device.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void tearDown() {
		// Cleared after each test so tests that do not set it see Robolectric's default.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	/** One tab a permission, the fourth behind the arrow; the "fragment" extra picks the start tab. */
	@Test
	public void managementHasATabPerPermission() {
		// The parent has four tabs, but the strip shows three at once, so surveys stays hidden
		// until the right arrow is used.
		Activity management = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_MANAGEMENT);
		ViewPager pager = management.findViewById(R.id.viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		assertTrue(shown(management, R.id.interviews, R.id.receptionNotices, R.id.authorizations, R.id.line_interviews, R.id.arrow_right));
		assertFalse(shown(management, R.id.surveys));

		// The right arrow moves the pager to the last page, index 3, and swaps the visible tabs.
		// The left arrow then steps back one page, to index 2, authorisations, whose underline
		// line is shown.
		management.findViewById(R.id.arrow_right).performClick();
		assertEquals(3, pager.getCurrentItem());
		assertTrue(shown(management, R.id.surveys, R.id.line_surveys, R.id.arrow_left));
		assertFalse(shown(management, R.id.interviews));
		management.findViewById(R.id.arrow_left).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertTrue(shown(management, R.id.line_authorizations));

		// The extra "receptionNotices" selects page index 1, so only that tab's underline shows.
		Activity notices = AppRun.start(new Intent(management, ManagementActivity.class).putExtra("fragment", "receptionNotices"));
		assertEquals(1, ((ViewPager) notices.findViewById(R.id.viewpager)).getCurrentItem());
		assertTrue(shown(notices, R.id.line_receptionNotices));
		assertFalse(shown(notices, R.id.line_interviews));
	}

	/** With none of its sections open, management sends the user home with the message. */
	@Test
	public void managementWithoutTabsGoesHome() {
		// The store's user is changed before logging in, so the app receives the reduced tabs with
		// the login answer.
		Store.User parent = server.store().userByLogin("parent", "parent");
		// Three top-level flags are turned off here. The authorisations flag lives inside the
		// nested "management" object, so it is set separately on the next line.
		for (String tab : new String[] {"interviews", "student_notices", "surveys"}) parent.activeTabs.addProperty(tab, false);
		parent.activeTabs.getAsJsonObject("management").addProperty("authorizations", false);
		Activity home = AppRun.logIn("parent", "parent");

		// Started straight from the section's activity class. With no tab to show, it raises the
		// toast, finishes, and home must become the current screen within five seconds.
		Activity management = AppRun.start(new Intent(home, new Section(Section.TYPE_MANAGEMENT).getActivity()));
		assertEquals(home.getString(R.string.action_cannot_perform), ShadowToast.getTextOfLatestToast());
		assertTrue(management.isFinishing());
		assertTrue(AppRun.runUntil(management, a -> a instanceof MainIndexActivity, 5000) instanceof MainIndexActivity);
	}

	/** The interviews, one's detail with its four dialogs, and a new request that then stands in the list. */
	@Test
	public void interviewsShowRequestAndDetail() {
		Activity management = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_MANAGEMENT);
		// Waits until the interviews fragment's list holds exactly the seed's two interviews. The
		// later one is shown first, 17/03 before 12/02.
		ListView list = list(management, InterviewsFragment.class, R.id.messagesListView, 2);
		assertEquals(List.of("Marta Vidal\n17/03/2025 09:15\nScheduled\n", "Marta Vidal\n12/02/2025 16:30\nHeld\n"), rows(list));

		// getView builds a fresh view for row 1, the held interview. The detail counts as loaded
		// once its tutor text is non-empty.
		list.getAdapter().getView(1, null, list).performClick();
		Activity detail = AppRun.runUntil(management, a -> a instanceof InterviewMessageDetailActivity
				&& text(a, R.id.tutor).length() > 0, 5000);
		assertEquals("Anna Puig\nMarta Vidal\nLaia Puig, Marta Vidal\nAnna has settled well into the class and reads with ease.\n"
				+ "Twenty minutes of reading at home every day.\n", texts(detail, R.id.alumno, R.id.tutor, R.id.asistentes,
				R.id.resumen, R.id.acuerdos));
		// Each icon opens an AlertDialog; dialog() joins its title and message with ": " and
		// closes it again.
		assertEquals("Date and time: 12/02/2025 16:30", dialog(detail, R.id.grid_inn_cal_buttons));
		assertEquals("Duration: 30 min", dialog(detail, R.id.grid_inn_clock_buttons));
		assertEquals("Requested by: Marta Vidal", dialog(detail, R.id.grid_inn_tut_buttons));
		assertEquals("Status: Held", dialog(detail, R.id.grid_inn_status_buttons));
		// Finishing the detail returns to management before the new request is made from its "+"
		// icon.
		detail.finish();

		management = AppRun.restart(management);
		// The request form counts as ready once the tutor spinner has entries from the server.
		management.findViewById(R.id.add_icon).performClick();
		Activity request = AppRun.runUntil(management, a -> a instanceof InterviewNewActivity
				&& ((Spinner) a.findViewById(R.id.spinner_tutor)).getCount() > 0, 5000);
		// The student spinner starts on the current child.
		assertEquals("Anna Puig", ((Item) ((Spinner) request.findViewById(R.id.spinner_alumno)).getSelectedItem()).getName());
		((TextView) request.findViewById(R.id.interview_comentario)).setText("Can we talk about the reading plan?");
		// After sending, the list is read from whatever screen is current. It must reach three
		// rows, with the new request first, its date line blank and its status Requested.
		request.findViewById(R.id.button_add_note).performClick();
		list = list(request, InterviewsFragment.class, R.id.messagesListView, 3);
		assertEquals("Interview requested", ShadowToast.getTextOfLatestToast());
		assertEquals("Marta Vidal\n \nRequested\n", rows(list).get(0));
	}

	/** The notices, and one sent for two days, which then stands first in the list. */
	@Test
	public void noticesShowAndSend() {
		// The list rows show the choices made here: type position 2 becomes "Absence for a while"
		// and reason position 1 becomes "Illness".
		Activity send = noticeForm();
		select(send, R.id.spinner_type, 2);
		// Months are passed as on a calendar (4 is April); pickDate converts them for the picker.
		pickDate(send, R.id.from_timePicker, 2025, 4, 14);
		pickDate(send, R.id.to_timePicker, 2025, 4, 16);
		select(send, R.id.spinner_reason, 1);
		((TextView) send.findViewById(R.id.conserjeria_obs_edit_text)).setText("Flu");
		send.findViewById(R.id.button_add_note).performClick();

		// Waits until a screen other than the form is current, which is the management list again.
		Activity notices = AppRun.runUntil(send, a -> a != send, 5000);
		assertEquals("Notice sent", ShadowToast.getTextOfLatestToast());
		// Two rows: the new pending notice above the seed's one.
		ListView list = list(notices, ConsergeriaFragment.class, R.id.messagesListView, 2);
		assertEquals(List.of("14/04/2025 to 16/04/2025 - \nAbsence for a while\nIllness\nFlu\nPending\n",
				"10/03/2025 - \nLate arrival\nMedical appointment\nDentist at 8:30\nSeen\n"), rows(list));
	}

	/** A notice without its date, or with "other reasons" left empty, is not sent. */
	@Test
	public void noticeWithoutDateIsNotSent() {
		// No date is picked, so the first press is refused with a toast.
		Activity send = noticeForm();
		((TextView) send.findViewById(R.id.conserjeria_obs_edit_text)).setText("Flu");
		send.findViewById(R.id.button_add_note).performClick();
		assertEquals("Fill in all the fields", ShadowToast.getTextOfLatestToast());

		// Reason position 3 shows the other-reasons field; it is left empty, so the second press
		// is refused too.
		select(send, R.id.spinner_reason, 3);
		assertTrue(shown(send, R.id.obs_other_reasons_text));
		send.findViewById(R.id.button_add_note).performClick();
		// The condition is never true, so the app runs a full 500 ms, time enough for any send to
		// happen.
		AppRun.runUntil(send, a -> false, 500);
		// Two toasts in total prove the second press raised its own refusal rather than the count
		// staying at one.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Fill in all the fields", ShadowToast.getTextOfLatestToast());
		// The store still holds only its seed notice, so neither press reached the server.
		assertEquals(1, ManagementApi.data(server.store()).notices.size());
	}

	/** The authorisations; a petition's documents; a file and a yes, which the list then shows. */
	@Test
	public void authorizationAnsweredWithAFile() throws IOException {
		// Attaching a file needs the media read permissions, which are granted up front.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
				Manifest.permission.READ_MEDIA_VIDEO);
		Activity management = authorizations();
		ListView list = list(management, AuthorizationsFragment.class, R.id.authorizationsView, 2);
		// Row 0's deadline was 20 days ago and its row carries two marks. Row 1's deadline is 10
		// days ahead and it has no mark yet.
		assertEquals(List.of("Photos on the school website\n" + day(-20) + "\n\uF00C\n\uF00C\n",
				"Trip to the science museum\n" + day(10) + "\n"), rows(list));

		// A petition past its deadline shows neither the answer buttons nor the attach icon.
		Activity closed = petition(management, list, 0);
		assertFalse(shown(closed, R.id.autorizar));
		assertFalse(shown(closed, R.id.toolbar_right_icon));
		closed.finish();

		Activity petition = petition(AppRun.restart(management), list, 1);
		assertEquals("Deadline: " + day(10) + "\nA day at the science museum, on foot and by train. Bring a packed lunch.\n"
				+ "Laia Puig\n", texts(petition, R.id.fecha_limite, R.id.descripcio, R.id.signant_1_nom));
		assertFalse(shown(petition, R.id.signant_2));
		// The guardian document image is drawn with alpha 85 out of 255.
		assertEquals(85, ((ImageView) petition.findViewById(R.id.guardian_document)).getImageAlpha());
		// The count of sent intents is taken before the tap, so the intent the tap sends is the
		// one found at that index.
		int sent = AppRun.sent.size();
		petition.findViewById(R.id.card_school_document).performClick();
		AppRun.runUntil(petition, a -> AppRun.sent.size() > sent, 2000);
		Intent view = AppRun.sent.get(sent);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The document address in the intent is fetched, and its bytes must begin as a PDF file
		// does. ISO-8859-1 maps each byte to one character, so the check is byte-exact.
		assertTrue(new String(fetch(view.getDataString()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

		// The file has known content, so it can be compared after the server stores it
		// base64-encoded.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "consent.txt");
		Files.write(file.toPath(), "Signed by Laia Puig".getBytes(StandardCharsets.UTF_8));
		// Without an app for GET_CONTENT the attach option's intent would have nothing to start.
		installApp(petition, "org.files.Picker", Intent.ACTION_GET_CONTENT, "*/*", Intent.CATEGORY_OPENABLE);
		petition.findViewById(R.id.toolbar_right_icon).performClick();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.messages_dialog_attach).performClick();
		// The picker's intent is taken from the shadow and answered with the file's URI, as a
		// picker would answer.
		Intent pick = shadowOf(petition).getNextStartedActivityForResult().intent;
		shadowOf(petition).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// The attachment area shows the picked file's name.
		assertEquals("consent.txt\n", AppRun.screen(petition.findViewById(R.id.petition_attachment)));
		answer(petition, R.id.button_auth_si);
		assertEquals("Authorisation granted", ShadowToast.getTextOfLatestToast());

		// After returning to management, row 1 must gain the mark that follows a yes.
		AppRun.restart(management);
		AppRun.runUntil(management, a -> rows(list).get(1).contains("\uF00C"), 5000);
		assertEquals("Trip to the science museum\n" + day(10) + "\n\uF00C\n", rows(list).get(1));
		// The store keeps answers per petition under the key "1001"; the attached file is kept
		// with its name and base64 data.
		ManagementApi.Answer kept = ManagementApi.data(server.store()).petitions.get(1).answers.get("1001");
		assertEquals("consent.txt", kept.fileName);
		assertEquals("Signed by Laia Puig", new String(Base64.getDecoder().decode(kept.fileData), StandardCharsets.UTF_8));
	}

	/** A second answer before the deadline replaces the first. */
	@Test
	public void petitionAnsweredTwiceKeepsTheLastAnswer() {
		// First answer: yes, then wait for the row's mark.
		Activity management = authorizations();
		ListView list = list(management, AuthorizationsFragment.class, R.id.authorizationsView, 2);
		answer(petition(management, list, 1), R.id.button_auth_si);
		AppRun.restart(management);
		AppRun.runUntil(management, a -> rows(list).get(1).contains("\uF00C"), 5000);

		Activity again = petition(management, list, 1);
		// Before the deadline, an answered petition still offers the buttons.
		assertTrue(shown(again, R.id.autorizar));
		answer(again, R.id.button_auth_no);
		assertEquals("Authorisation refused", ShadowToast.getTextOfLatestToast());
		AppRun.restart(management);
		// After the no, the row's mark is the other character, replacing the first answer's mark
		// rather than adding to it.
		AppRun.runUntil(management, a -> rows(list).get(1).contains("\uF00D"), 5000);
		assertEquals("Trip to the science museum\n" + day(10) + "\n\uF00D\n", rows(list).get(1));
	}

	/** The services with the extracurriculars entry; a sign-up with its form and a bank payment, kept. */
	@Test
	public void serviceSignUpIsKept() {
		// The third row, the extracurriculars entry, has no third line, unlike the first two.
		Activity services = services(AppRun.logIn("parent", "parent"));
		assertEquals(List.of("Meal\nSchool lunch\n2\n", "In\nEarly reception\n1\n", "Club\nExtracurricular activities\n"),
				rows(services.findViewById(R.id.list)));
		// Row 0 leads to its service types.
		Activity types = tapRow(services, 0, a -> a instanceof ServiceTypeListActivity);
		assertEquals(List.of("Permanent\n", "Occasional\n"), rows(types.findViewById(R.id.list)));

		// The Permanent type's form, with submit disabled until its required inputs are filled.
		Activity form = form(types, 0);
		assertEquals("Sign up", text(form, R.id.submit));
		assertFalse(form.findViewById(R.id.submit).isEnabled());
		// The end date's picker starts at the start date.
		input(form, "End date", R.id.date_picker).performClick();
		idle();
		DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The minimum is the start of today in the device's zone, in epoch milliseconds, so the
		// start date defaults to today.
		assertEquals(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), end.getDatePicker().getMinDate());
		end.dismiss();
		// Rate spinner position 1, shown later as three days a week.
		select(form, R.id.select, 1);
		// Three days and the bank payment row are ticked; together they fill every required input.
		for (String day : new String[] {"Monday", "Wednesday", "Friday", "Laia Puig 12345678Z (ES76 2100 0418 4502 0005 1332)"}) {
			box(form, day).performClick();
		}
		assertTrue(form.findViewById(R.id.submit).isEnabled());
		form.findViewById(R.id.submit).performClick();
		// The form finishes once the server has answered the request.
		AppRun.runUntil(form, Activity::isFinishing, 5000);
		assertEquals("Request sent", ShadowToast.getTextOfLatestToast());

		// Reopening the same type's form shows the kept choices.
		Activity again = form(AppRun.resume(types), 0);
		assertEquals("Three days a week, 80 EUR a month", ((Spinner) again.findViewById(R.id.select)).getSelectedItem());
		assertTrue(box(again, "Wednesday").isChecked());
		assertFalse(box(again, "Tuesday").isChecked());
		// The store keeps the rate as "3d" and today's start date as yyyy/MM/dd, and the payment
		// kept for the bank row has type "B".
		ManagementApi.Signup kept = ManagementApi.data(server.store()).signups.get(0);
		assertEquals("3d", kept.values.get("tarifa"));
		assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), kept.values.get("data_inicial"));
		assertEquals("B", kept.payments.get(0).get("tipus_pagament"));
	}

	/** A card payment opens the bank's page, whose stand-in answers unpaid: the app says so. */
	@Test
	public void cardPaymentComesBackUnpaid() {
		// Row 1 of the types, Occasional.
		Activity types = tapRow(services(AppRun.logIn("parent", "parent")), 0, a -> a instanceof ServiceTypeListActivity);
		Activity form = form(types, 1);
		// Choosing Card renames the submit button and disables the cash row.
		box(form, "Card").performClick();
		assertEquals("Sign up and pay", text(form, R.id.submit));
		assertFalse(box(form, "Laia Puig 12345678Z (Cash)").isEnabled());
		form.findViewById(R.id.submit).performClick();

		// The payment opens in a web view titled Services.
		Activity web = AppRun.runUntil(form, a -> a instanceof WebViewActivity, 5000);
		assertEquals("Services", text(web, R.id.title));
		WebView page = web.findViewById(R.id.webView);
		String url = shadowOf(page).getLastLoadedUrl();
		// The page address points at the test server's port and carries order 1.
		assertTrue(url, url.startsWith("https://localhost:" + AppRun.PORT + "/tpv/pay?order=1&cons_key="));
		// The payment page is fetched here, and the return address is taken from its url=
		// attribute.
		String back = match(new String(fetch(url), StandardCharsets.UTF_8), "url=([^\"]+)\"");
		// Reporting the start of the return page, as the web view would on the redirect, makes the
		// app show the failure toast and go to the service list. The store's sign-up stays unpaid.
		shadowOf(page).getWebViewClient().onPageStarted(page, back, null);
		assertEquals("The request could not be sent", ShadowToast.getTextOfLatestToast());
		assertTrue(AppRun.runUntil(web, a -> a instanceof ServiceListActivity, 5000) instanceof ServiceListActivity);
		assertFalse(ManagementApi.data(server.store()).signups.get(0).paid);
	}

	/** Submit stays off until every required input of the form is filled. */
	@Test
	public void incompleteServiceFormKeepsSubmitOff() {
		// Services row 1, its first type.
		Activity types = tapRow(services(AppRun.logIn("parent", "parent")), 1, a -> a instanceof ServiceTypeListActivity);
		Activity form = form(types, 0);
		View submit = form.findViewById(R.id.submit);
		assertTrue(submit.isShown());
		assertFalse(submit.isEnabled());
		// Submit needs a day and a payment method: Monday alone is not enough, both enable it, and
		// unticking Monday disables it again.
		box(form, "Monday").performClick();
		assertFalse(submit.isEnabled());
		box(form, "Laia Puig 12345678Z (Cash)").performClick();
		assertTrue(submit.isEnabled());
		box(form, "Monday").performClick();
		assertFalse(submit.isEnabled());
	}

	/** A sign-up sent and the form left with back at once: its answer, come later, leaves the types shown. */
	@Test
	public void serviceFormLeftBeforeItsAnswerGoesBack() {
		Activity types = tapRow(services(AppRun.logIn("parent", "parent")), 1, a -> a instanceof ServiceTypeListActivity);
		Activity form = form(types, 0);
		box(form, "Monday").performClick();
		box(form, "Laia Puig 12345678Z (Cash)").performClick();
		// A slow server: the stub takes the request only once the form is gone.
		synchronized (server.store()) {
			form.findViewById(R.id.submit).performClick();
			form.onBackPressed();
			settle(form);
			assertTrue(form.isDestroyed());
		}
		// Waits until the server has taken the sign-up, then lets the late answer be handled.
		AppRun.runUntil(form, a -> !ManagementApi.data(server.store()).signups.isEmpty(), 5000);
		settle(form);
		// The type list is still there and unchanged.
		assertEquals(List.of("Permanent\n"), rows(AppRun.resume(types).findViewById(R.id.list)));
	}

	/** The receipts page of the current child; a receipt is downloaded as a PDF and opened. */
	@Test
	public void receiptsPageDownloadsAPdf() throws IOException {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
				Manifest.permission.READ_MEDIA_VIDEO);
		// As on a device, the public folders (Download) are those of the external storage.
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
		// The receipts section opens as a web page, and a PDF viewer is installed so the opened
		// file has an app to go to.
		Activity receipts = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_RECEIPTS);
		installApp(receipts, "org.pdf.Viewer", Intent.ACTION_VIEW, "application/pdf", Intent.CATEGORY_DEFAULT);
		WebView page = receipts.findViewById(R.id.webView);
		String url = shadowOf(page).getLastLoadedUrl();
		String html = new String(fetch(url), StandardCharsets.UTF_8);
		// The page lists the current child's receipts, 2025-0031 among them, and not 2025-0032.
		assertTrue(html, html.contains("2025-0031") && html.contains("School lunch, April") && !html.contains("2025-0032"));

		// The href of receipt 2025-0047 is resolved against the page's address, giving an absolute
		// URL.
		String pdf = new URL(new URL(url), match(html, "href=\"([^\"]+2025-0047\\.pdf)\"")).toString();
		// The web view's download listener is called as it would be for a link to a PDF.
		shadowOf(page).getDownloadListener().onDownloadStart(pdf, "", "", "application/pdf", 0);
		DownloadManager downloads = (DownloadManager) receipts.getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager shadow = shadowOf(downloads);
		assertEquals(1, shadow.getRequestCount());
		// The shadow's request ids are not known in advance, so ids 0 to 9 are scanned for the
		// first stored request.
		long id = 0;
		while (id < 10 && shadow.getRequest(id) == null) id++;
		ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(id));
		assertEquals(pdf, request.getUri().toString());
		assertEquals("application/pdf", request.getMimeType().toString());
		// The request's destination must be saved under the receipt's file name.
		File saved = new File(request.getDestination().getPath());
		assertEquals("2025-0047.pdf", saved.getName());

		// The download manager fetches the file and tells the app.
		saved.getParentFile().mkdirs();
		Files.write(saved.toPath(), fetch(pdf));
		int sent = AppRun.sent.size();
		// The completion broadcast carries the request id, and the package is set so it reaches
		// only this app.
		receipts.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
				.setPackage(receipts.getPackageName()));
		// The app answers the completion by sending an intent to open the file.
		AppRun.runUntil(receipts, a -> AppRun.sent.size() > sent, 2000);
		Intent open = AppRun.sent.get(sent);
		assertEquals("application/pdf", open.getType());
		// The saved file holds the fetched receipt.
		assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).contains("Receipt 2025-0047"));
	}

	/** The extracurriculars page: its own sign-up links keep the page open. */
	@Test
	public void extracurricularsPageSignsUpInPlace() throws IOException {
		// Services row 2 opens a web view rather than a type list.
		Activity web = tapRow(services(AppRun.logIn("parent", "parent")), 2, a -> a instanceof WebViewActivity);
		assertEquals("Extracurricular activities", text(web, R.id.title));
		WebView page = web.findViewById(R.id.webView);
		String url = shadowOf(page).getLastLoadedUrl();
		// The page address ends with the extracurriculars query and id_fill=1001.
		assertTrue(url, url.endsWith("&query=/extracurriculars&id_fill=1001"));
		String html = new String(fetch(url), StandardCharsets.UTF_8);
		assertTrue(html, html.contains("Chess club (Tuesdays 16:30-17:30) Signed up"));

		// Takes the href just before the ">Sign up" link text, resolved against the page address.
		String signUp = new URL(new URL(url), match(html, "href=\"([^\"]+)\">Sign up")).toString();
		// The app's client sees the link as a page start, and the activity and page must stay
		// open.
		shadowOf(page).getWebViewClient().onPageStarted(page, signUp, null);
		assertFalse(web.isFinishing());
		assertFalse(shadowOf(page).wasDestroyCalled());
		// The test fetches the link itself; the reply lists Basketball as signed up.
		assertTrue(new String(fetch(signUp), StandardCharsets.UTF_8).contains("Basketball (Mondays and Wednesdays 16:30-18:00) Signed up"));
	}

	// ---- driving the app

	/** The services list, once it has come. */
	private static Activity services(Activity home) {
		// The services list counts as ready once it has at least one row.
		Activity services = AppRun.openSection(home, Section.TYPE_SERVICES);
		return AppRun.runUntil(services, a -> ((ListView) a.findViewById(R.id.list)).getCount() > 0, 5000);
	}

	/** Taps the row of the screen's list; gives the screen that comes. */
	private static Activity tapRow(Activity activity, int row, Predicate<Activity> done) {
		ListView list = activity.findViewById(R.id.list);
		// Clicks a freshly built view of the row, passing the position as the item id as well.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return AppRun.runUntil(activity, done, 5000);
	}

	/** The sign-up form of the type list's row, once its inputs and payment methods have come. */
	private static Activity form(Activity types, int row) {
		// Waits until the detail activity's submit is shown, then settles so the payment methods
		// arrive too.
		return settle(tapRow(types, row, a -> a instanceof ServiceDetailActivity && a.findViewById(R.id.submit).isShown()));
	}

	/** The view with that id in the form's input with this label. */
	private static View input(Activity activity, String label, int id) {
		// Only the form's direct children are searched; the label must match exactly.
		ViewGroup form = activity.findViewById(R.id.form);
		for (int i = 0; i < form.getChildCount(); i++) {
			TextView text = form.getChildAt(i).findViewById(R.id.label);
			if (text != null && text.getText().toString().equals(label)) return form.getChildAt(i).findViewById(id);
		}
		throw new AssertionError("No " + label + " on " + AppRun.screen(activity));
	}

	/** The checkbox of the form's row with this label. */
	private static CheckBox box(Activity activity, String label) {
		// Searches the whole window, so checkboxes anywhere on screen count.
		CheckBox box = box(activity.getWindow().getDecorView(), label);
		if (box == null) throw new AssertionError("No " + label + " on " + AppRun.screen(activity));
		return box;
	}

	/**
	 * Depth-first search: a checkbox matches when its parent holds a label view with this text,
	 * and the first match in child order wins. Any other view that is not a ViewGroup gives null.
	 */
	private static CheckBox box(View view, String label) {
		if (view instanceof CheckBox) {
			TextView text = ((View) view.getParent()).findViewById(R.id.label);
			return text != null && text.getText().toString().equals(label) ? (CheckBox) view : null;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			CheckBox box = box(((ViewGroup) view).getChildAt(i), label);
			if (box != null) return box;
		}
		return null;
	}

	/** The reception notices' send form, reached with the "+" of their tab. */
	private static Activity noticeForm() {
		// Waiting for the seed's one notice proves the notices tab has loaded before its "+" is
		// tapped.
		Activity management = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_MANAGEMENT);
		management.findViewById(R.id.receptionNotices).performClick();
		list(management, ConsergeriaFragment.class, R.id.messagesListView, 1);
		management.findViewById(R.id.add_icon).performClick();
		// The form is recognised by its type spinner.
		return settle(AppRun.runUntil(management, a -> a.findViewById(R.id.spinner_type) != null, 5000));
	}

	/** The management screen on its authorisations tab. */
	private static Activity authorizations() {
		Activity management = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_MANAGEMENT);
		management.findViewById(R.id.authorizations).performClick();
		return management;
	}

	/** Taps an authorisation; gives its petition once loaded. */
	private static Activity petition(Activity management, ListView list, int row) {
		// A freshly built row view is clicked; the petition counts as loaded once its title is
		// non-empty.
		list.getAdapter().getView(row, null, list).performClick();
		return settle(AppRun.runUntil(management, a -> a instanceof PetitionActivity && text(a, R.id.title).length() > 0, 5000));
	}

	/** Answers the petition with the button and confirms; lets the answer come and the screen close. */
	private static void answer(Activity petition, int button) {
		// The answer button opens a confirmation, which is shown only after the looper runs.
		petition.findViewById(button).performClick();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits for the screen to finish, then a further 100 ms so the reply is handled.
		AppRun.runUntil(petition, Activity::isFinishing, 5000);
		AppRun.runUntil(petition, a -> false, 100);
	}

	/** The list of the management page's fragment of that class, once it has the rows. */
	private static ListView list(Activity activity, Class<? extends Fragment> page, int id, int rows) {
		// Waits for the exact row count. If the fragment is still missing afterwards the test
		// fails with the screen's text.
		AppRun.runUntil(activity, a -> find(a, page, id) != null && rows(find(a, page, id)).size() == rows, 5000);
		ListView list = find(activity, page, id);
		if (list == null) throw new AssertionError("No " + page.getSimpleName() + " on " + AppRun.screen(activity));
		return list;
	}

	/**
	 * Returns the first fragment of the class that has a view; findViewById gives null when the id
	 * is absent.
	 */
	private static ListView find(Activity activity, Class<? extends Fragment> page, int id) {
		for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
			if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(id);
		}
		return null;
	}

	/** The texts of the list's rows, as its adapter makes them. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		// An absent adapter stops the loop at once, giving an empty list.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(AppRun.screen(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	/** Taps the icon; gives the title and text of the dialog that it opens, and closes it. */
	private static String dialog(Activity activity, int icon) {
		// The dialog is shown only after the looper runs, hence the idle before reading it; idling
		// after dismiss lets it close.
		activity.findViewById(icon).performClick();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String shown = shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
		dialog.dismiss();
		idle();
		return shown;
	}

	/** Chooses the spinner's entry at that position, and lets its listener hear of it. */
	private static void select(Activity activity, int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		settle(activity);
	}

	/** Taps the field and sets that date in its date picker. */
	private static void pickDate(Activity activity, int field, int year, int month, int day) {
		activity.findViewById(field).performClick();
		idle();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so April given as 4 becomes 3.
		picker.updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Lets the app lay out and answer a while. */
	private static Activity settle(Activity activity) {
		// The condition is never true, so the app always runs the full 300 ms.
		return AppRun.runUntil(activity, a -> false, 300);
	}

	private static void idle() {
		// Runs the tasks queued on the main looper now, without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Installs another app whose activity takes the action for the type. */
	private static void installApp(Activity activity, String component, String action, String type, String category) {
		// The package is the component name up to its last dot: "org.files.Picker" gives
		// "org.files".
		ComponentName app = new ComponentName(component.substring(0, component.lastIndexOf('.')), component);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		// Implicit intents sent with startActivity carry CATEGORY_DEFAULT, so the filter must
		// accept it as well as the given category.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			// addDataType throws a checked exception for a malformed type; it is rethrown
			// unchecked.
			filter.addDataType(type);
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new IllegalStateException(e);
		}
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
	}

	private static boolean shown(Activity activity, int... ids) {
		for (int id : ids) {
			// isShown also needs every ancestor to be visible, so a view on a hidden page fails.
			if (!activity.findViewById(id).isShown()) return false;
		}
		return true;
	}

	private static String text(Activity activity, int id) {
		// The id must name a TextView or one of its subclasses.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String texts(Activity activity, int... ids) {
		StringBuilder texts = new StringBuilder();
		// Every text is followed by a newline, so the expected strings end with "\n".
		for (int id : ids) texts.append(text(activity, id)).append('\n');
		return texts.toString();
	}

	/** A date of the seed's, counted from today, as the lists show it. */
	private static String day(int fromToday) {
		// day(-20) is 20 days before today and day(10) is 10 days after.
		return LocalDate.now().plusDays(fromToday).format(SHOWN);
	}

	private static String match(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		if (!m.find()) throw new AssertionError(regex + " not in " + text);
		// Group 1 is returned, with &amp; turned back into & as written inside HTML attributes.
		return m.group(1).replace("&amp;", "&");
	}

	/** What a browser (the web view, a viewer, the download manager) gets from the address. */
	private static byte[] fetch(String url) {
		// Reads the whole response directly over java.net; an IOException is rethrown unchecked so
		// callers need not declare it.
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
