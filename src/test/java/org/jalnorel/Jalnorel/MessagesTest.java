package org.jalnorel.Jalnorel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nononsenseapps.filepicker.FilePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.activities.chat.ChatActivity;
import org.jalnorel.Jalnorel.activities.messages.MessageDetailsActivity;
import org.jalnorel.Jalnorel.activities.messages.MessageSendActivity;
import org.jalnorel.Jalnorel.activities.messages.MessagesActivity;
import org.jalnorel.Jalnorel.fragments.messages.MessagesListFragment;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.stub.MailApi;
import org.jalnorel.stub.Store;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Messages, from the home screen of a student (the seed's user with messages and no chat): the
 * folders, search, reading, writing with recipients and attachments, reply and forward, the bin,
 * and the switch to chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTest {
	private static final int INBOX = 0, SENT = 1, BIN = 2;


	/** Inbox, sent folder and bin: counterpart and subject or body; read and sent rows greyed. */
	@Test
	public void browsesTheFolders() {
		Activity messages = openMessages();
		assertRows(messages, INBOX, "~Laia Puig: Remember your sports kit for tomorrow.", "Marta Vidal: Exam dates");
		View badge = messages.getWindow().getDecorView().findViewWithTag("Messages").findViewById(R.id.base_button_count);
		assertEquals("1", ((TextView) badge).getText().toString());
		assertEquals(View.VISIBLE, badge.getVisibility());

		click(messages, R.id.send_button);
		assertRows(messages, SENT, "~Marta Vidal: Homework question");
		click(messages, R.id.removed_button);
		assertRows(messages, BIN, "~Laia Puig: Lost jacket", "~Marta Vidal: School trip");
	}

	/** A student who has sent nothing: the sent folder shows its text. */
	@Test
	public void anEmptyFolderShowsItsText() {
		MailApi.data(server.store()).mailboxes.get("31").removeIf(e -> e.folder.equals(MailApi.SENT));
		Activity messages = openMessages();
		click(messages, R.id.send_button);

		AppRun.runUntil(messages, a -> page(a, SENT).findViewById(R.id.messages_text).isShown(), 5000);
		assertEquals("There are no messages", text(page(messages, SENT), R.id.messages_text));
		assertEquals(View.GONE, page(messages, SENT).findViewById(R.id.messagesListView).getVisibility());
	}

	/** The search box filters the folder on subject, body and counterpart. */
	@Test
	public void searchesTheFolder() {
		Activity messages = openMessages();
		assertRows(messages, INBOX, "~Laia Puig: Remember your sports kit for tomorrow.", "Marta Vidal: Exam dates");
		EditText search = messages.findViewById(R.id.searchViewEditText);
		search.setText("EXAM");
		assertRows(messages, INBOX, "Marta Vidal: Exam dates");
		search.setText("kit");
		assertRows(messages, INBOX, "~Laia Puig: Remember your sports kit for tomorrow.");
		search.setText("laia");
		assertRows(messages, INBOX, "~Laia Puig: Remember your sports kit for tomorrow.");
		search.setText("");
		assertRows(messages, INBOX, "~Laia Puig: Remember your sports kit for tomorrow.", "Marta Vidal: Exam dates");
	}

	/**
	 * A message read: sender, subject, date, body, the To list collapsed and shown in full, the
	 * attachment viewed from the server; back in the inbox it is read and the badge is gone.
	 */
	@Test
	public void readsAMessage() throws IOException {
		Activity messages = openMessages();
		Activity details = open(messages, INBOX, 1);
		assertEquals("Marta Vidal", text(details, R.id.user_name));
		assertEquals("Exam dates", text(details, R.id.subject));
		assertEquals("2024-05-02 09:30", text(details, R.id.date));
		assertEquals("The exams of the third term are set: see the attached dates.", text(details, R.id.email_content));
		assertEquals("Anna Puig, Joan Roca and more", text(details, R.id.messages_to_content_tv));
		click(details, R.id.messages_to_content_tv);
		assertEquals("Anna Puig, Joan Roca, Laia Puig", text(details, R.id.messages_to_content_tv));
		click(details, R.id.messages_to_content_tv);
		assertEquals("Anna Puig, Joan Roca and more", text(details, R.id.messages_to_content_tv));
		assertEquals("", text(details, R.id.messages_cc_content_tv));

		ViewGroup attachments = details.findViewById(R.id.messages_attachment_container);
		assertEquals(1, attachments.getChildCount());
		assertEquals("dates.txt", text(attachments.getChildAt(0), R.id.messages_detail_attachment_text));
		attachments.getChildAt(0).performClick();
		AppRun.runUntil(details, a -> sent(Intent.ACTION_VIEW) != null, 2000);
		try (InputStream in = new URL(sent(Intent.ACTION_VIEW).getData().toString()).openStream()) {
			assertEquals("Maths: Friday 10 May\nEnglish: Monday 13 May\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}

		details.finish();
		AppRun.restart(messages);
		assertRows(messages, INBOX, "~Laia Puig: Remember your sports kit for tomorrow.", "~Marta Vidal: Exam dates");
		View badge = messages.getWindow().getDecorView().findViewWithTag("Messages").findViewById(R.id.base_button_count);
		assertEquals(View.GONE, badge.getVisibility());
	}

	/**
	 * On a slow school server the user opens a message and taps the To line at once, before its
	 * details came: nothing happens, and when they come the screen shows the recipients.
	 */
	@Test
	public void tapsTheToLineBeforeTheDetailsCame() {
		Activity messages = openMessages();
		Activity details;
		// The stub answers only once the store is free again: the details come after the tap.
		synchronized (server.store()) {
			ListView list = page(messages, INBOX).findViewById(R.id.messagesListView);
			list.getAdapter().getView(1, null, list).performClick();
			details = AppRun.runUntil(messages, a -> a instanceof MessageDetailsActivity, 5000);
			assertEquals("", text(details, R.id.messages_to_content_tv));
			click(details, R.id.messages_to_content_tv);
		}

		AppRun.runUntil(details, a -> text(a, R.id.messages_to_content_tv).length() > 0, 5000);
		assertTrue(!details.isFinishing());
		assertEquals("Anna Puig, Joan Roca and more", text(details, R.id.messages_to_content_tv));
	}

	/**
	 * Recipients picked from the permitted users (filtered), added and removed, To, Cc and Bcc;
	 * the message then stands in the sender's sent folder and in each recipient's inbox.
	 */
	@Test
	public void writesAndSendsAMessage() {
		Activity messages = openMessages();
		Activity compose = compose(messages);
		click(compose, R.id.messages_send_to_edit_text);
		AppRun.runUntil(compose, a -> a.findViewById(R.id.studentsListView) != null, 2000);
		assertEquals(asList("Marta Vidal", "Joan Roca", "Laia Puig"), names(compose.findViewById(R.id.studentsListView)));
		click(compose, R.id.back_button);
		AppRun.runUntil(compose, a -> a.findViewById(R.id.messages_send_to_container) != null, 2000);

		pick(compose, R.id.messages_send_to_edit_text, "mar");
		pick(compose, R.id.messages_send_to_edit_text, "joan");
		assertEquals(asList("Marta Vidal", "Joan Roca"), chips(compose, R.id.messages_send_to_container));
		removeChip(compose, R.id.messages_send_to_container, 1);
		pick(compose, R.id.messages_send_cc_edit_text, "laia");
		pick(compose, R.id.messages_send_bcc_edit_text, "roca");
		assertEquals(asList("Marta Vidal"), chips(compose, R.id.messages_send_to_container));
		assertEquals(asList("Laia Puig"), chips(compose, R.id.messages_send_cc_container));
		assertEquals(asList("Joan Roca"), chips(compose, R.id.messages_send_bcc_container));
		((EditText) compose.findViewById(R.id.messages_send_subject_edit_text)).setText("Trip money");
		((EditText) compose.findViewById(R.id.messages_send_content_edit_text)).setText("Who collects it?");
		click(compose, R.id.toolbar_send);
		AppRun.runUntil(compose, Activity::isFinishing, 5000);

		AppRun.restart(messages);
		click(messages, R.id.send_button);
		assertRows(messages, SENT, "~Marta Vidal: Trip money", "~Marta Vidal: Homework question");
		MailApi.Mail mail = sentMail();
		assertEquals(asList(11), mail.to);
		assertEquals(asList(21), mail.cc);
		assertEquals(asList(12), mail.bcc);
		assertEquals("Who collects it?", mail.body);
		for (int user : new int[] {11, 21, 12}) {
			assertTrue(inInbox(user, mail.id));
		}
	}

	/** With no recipient, sending asks for one and sends nothing. */
	@Test
	public void sendingWithNoRecipientAsksForOne() {
		int messages = MailApi.data(server.store()).messages.size();
		Activity compose = compose(openMessages());
		((EditText) compose.findViewById(R.id.messages_send_subject_edit_text)).setText("Hello");
		click(compose, R.id.toolbar_send);
		AppRun.runUntil(compose, a -> false, 500);

		assertEquals("Choose at least one recipient", ShadowToast.getTextOfLatestToast());
		assertTrue(!compose.isFinishing());
		assertEquals(messages, MailApi.data(server.store()).messages.size());
	}

	/**
	 * A photo from the camera, an image from the gallery and a file from the file picker
	 * attached; the image removed again; the recipient gets the photo and the file.
	 */
	@Test
	public void attachesPhotosAndFiles() throws IOException {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		File pictures = AppRun.installCamera();
		Activity compose = compose(openMessages());
		pick(compose, R.id.messages_send_to_edit_text, "marta");

		// The camera is handed a content URI of the photo's file in the public Pictures folder (a
		// file URI can't leave the app), and writes its photo there.
		Intent shot = attach(compose, R.id.messages_dialog_camera, MediaStore.ACTION_IMAGE_CAPTURE);
		Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("content", output.getScheme());
		writeImage(new FileOutputStream(new File(pictures, output.getLastPathSegment())));
		shadowOf(compose).receiveResult(shot, Activity.RESULT_OK, null);

		// The gallery hands back a photo of the device's media store.
		File photo = new File(pictures, "photo.jpg");
		writeImage(new FileOutputStream(photo));
		DevicePhotos.install();
		Uri beach = DevicePhotos.add(photo.getPath(), "beach.jpg");
		Intent gallery = attach(compose, R.id.messages_dialog_album, Intent.ACTION_PICK);
		shadowOf(compose).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(beach));

		// The file picker: the file tapped, then OK.
		File notes = new File(Environment.getExternalStorageDirectory(), "notes.txt");
		Files.write(notes.toPath(), "Bring a pencil.\n".getBytes(StandardCharsets.UTF_8));
		click(compose, R.id.toolbar_attachment);
		AppRun.runUntil(compose, a -> ShadowDialog.getLatestDialog() != null, 1000);
		ShadowDialog.getLatestDialog().findViewById(R.id.messages_dialog_attach).performClick();
		Activity picker = AppRun.runUntil(compose, a -> a instanceof FilePickerActivity
				&& ((RecyclerView) a.findViewById(android.R.id.list)).getChildCount() > 1, 5000);
		RecyclerView files = picker.findViewById(android.R.id.list);
		for (int i = 0; i < files.getChildCount(); i++) {
			if ("notes.txt".equals(text(files.getChildAt(i), android.R.id.text1))) files.getChildAt(i).performClick();
		}
		picker.findViewById(com.nononsenseapps.filepicker.R.id.nnf_button_ok).performClick();
		shadowOf(compose).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		AppRun.runUntil(compose, a -> false, 300);

		List<String> attached = chips(compose, R.id.messages_attachment_container);
		assertEquals(3, attached.size());
		assertTrue(attached.get(0).matches("JPEG_\\d{8}_\\d{6}\\.jpg"));
		assertEquals(asList("beach.jpg", "notes.txt"), attached.subList(1, 3));
		removeChip(compose, R.id.messages_attachment_container, 1);
		click(compose, R.id.toolbar_send);
		AppRun.runUntil(compose, Activity::isFinishing, 5000);

		MailApi.Mail mail = sentMail();
		assertTrue(inInbox(11, mail.id));
		assertEquals(2, mail.attachments.size());
		assertEquals(attached.get(0), mail.attachments.get(0).name);
		assertTrue(Base64.getDecoder().decode(mail.attachments.get(0).data).length > 0);
		assertEquals("notes.txt", mail.attachments.get(1).name);
		assertEquals("Bring a pencil.\n", new String(Base64.getDecoder().decode(mail.attachments.get(1).data), StandardCharsets.UTF_8));
	}

	/** Reply (to the sender, with the previous message's id), reply to all, and forward. */
	@Test
	public void repliesAndForwards() {
		Activity messages = openMessages();
		Activity details = open(messages, INBOX, 1);

		click(details, R.id.reply);
		Activity reply = AppRun.runUntil(details, a -> a instanceof MessageSendActivity, 5000);
		assertEquals("Re: Exam dates", text(reply, R.id.messages_send_subject_edit_text));
		assertEquals("The exams of the third term are set: see the attached dates.", text(reply, R.id.messages_send_content_edit_text));
		assertEquals(asList("Marta Vidal"), chips(reply, R.id.messages_send_to_container));
		AppRun.runUntil(reply, a -> !a.findViewById(R.id.progress_bar).isShown(), 5000);
		click(reply, R.id.toolbar_send);
		AppRun.runUntil(reply, Activity::isFinishing, 5000);
		MailApi.Mail mail = sentMail();
		assertEquals(1, mail.previous);
		assertEquals(asList(11), mail.to);
		assertTrue(inInbox(11, mail.id));

		click(details, R.id.reply_all);
		Activity replyAll = AppRun.runUntil(details, a -> a instanceof MessageSendActivity && !a.isFinishing(), 5000);
		assertEquals("Re: Exam dates", text(replyAll, R.id.messages_send_subject_edit_text));
		assertEquals(asList("Marta Vidal", "Joan Roca", "Laia Puig"), chips(replyAll, R.id.messages_send_to_container));
		assertEquals(asList(), chips(replyAll, R.id.messages_send_cc_container));
		replyAll.finish();

		click(details, R.id.forward);
		Activity forward = AppRun.runUntil(details, a -> a instanceof MessageSendActivity && !a.isFinishing(), 5000);
		assertEquals("Fwd: Exam dates", text(forward, R.id.messages_send_subject_edit_text));
		assertEquals("The exams of the third term are set: see the attached dates.", text(forward, R.id.messages_send_content_edit_text));
		assertEquals(asList(), chips(forward, R.id.messages_send_to_container));
		assertEquals(asList(), chips(forward, R.id.messages_send_cc_container));
	}

	/**
	 * In the bin (and only there) a message is deleted for good, or recycled back to the inbox;
	 * the folders show it.
	 */
	@Test
	public void deletesAndRecycles() {
		Activity messages = openMessages();
		Activity details = open(messages, INBOX, 0);
		assertTrue(!details.findViewById(R.id.delete).isShown() && !details.findViewById(R.id.recycle).isShown());
		details.finish();

		click(messages, R.id.removed_button);
		assertRows(messages, BIN, "~Laia Puig: Lost jacket", "~Marta Vidal: School trip");
		details = open(messages, BIN, 0);
		click(details, R.id.delete);
		AppRun.runUntil(details, Activity::isFinishing, 5000);
		AppRun.restart(messages);
		assertRows(messages, BIN, "~Marta Vidal: School trip");

		details = open(messages, BIN, 0);
		click(details, R.id.recycle);
		AppRun.runUntil(details, Activity::isFinishing, 5000);
		AppRun.restart(messages);
		assertRows(messages, BIN);
		click(messages, R.id.received_button);
		assertRows(messages, INBOX, "~Laia Puig: Remember your sports kit for tomorrow.", "Marta Vidal: Exam dates",
				"~Marta Vidal: School trip");
	}

	/** The school moves the user from messages to chat: the next mail answer (401) opens the chat. */
	@Test
	public void aForbiddenAnswerSwitchesToChat() {
		Activity messages = openMessages();
		moveStudentToChat();
		click(messages, R.id.send_button);

		Activity chat = AppRun.runUntil(messages, a -> a instanceof ChatActivity, 10000);
		assertEquals(ChatActivity.class, chat.getClass());
		assertTrue(messages.isFinishing());
	}

	/**
	 * The switch to chat sends the home screen back to the school for the tabs; the user turns
	 * the home screen before the answer comes: the app stays up, the turned home shows its grid.
	 */
	@Test
	public void homeTurnedBeforeTheSwitchToChatIsAnsweredShowsItsGrid() throws InterruptedException {
		Activity messages = openMessages();
		moveStudentToChat();
		click(messages, R.id.send_button);
		// Until the 401 sends the user home; AppRun.runUntil would set the home screen up and let
		// the school's answer in before it could be turned.
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 100 && app.peekNextStartedActivity() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		ActivityController<MainIndexActivity> home = Robolectric.buildActivity(MainIndexActivity.class,
				app.getNextStartedActivity()).create().start().resume();
		home.recreate();

		Activity turned = AppRun.runUntil(home.get(), a -> false, 1000);
		assertTrue(turned == home.get() && !turned.isFinishing());
		assertTrue(((GridView) turned.findViewById(R.id.sections_gv)).getAdapter().getCount() > 0);
		home.pause().stop().destroy();
	}

	/** The school takes messages from the student and gives chat instead. */
	private void moveStudentToChat() {
		for (Store.User user : server.store().users) {
			if (user.username.equals("student")) {
				user.activeTabs.addProperty("messaging", false);
				user.activeTabs.addProperty("chat", true);
			}
		}
	}

	/** Logs the student in and opens Messages from the home screen. */
	private static Activity openMessages() {
		return AppRun.openSection(AppRun.logIn("student", "student"), Section.TYPE_MESSAGES,
				a -> a instanceof MessagesActivity && !rows(a, INBOX).isEmpty());
	}

	/** The folder page: 0 inbox, 1 sent, 2 bin, a page of the messages fragment's pager. */
	private static View page(Activity messages, int page) {
		Fragment folders = ((FragmentActivity) messages).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		for (Fragment f : folders.getChildFragmentManager().getFragments()) {
			if (f instanceof MessagesListFragment && f.getArguments().getInt("page") == page) return f.getView();
		}
		throw new AssertionError("no page " + page);
	}

	/** The page's rows, "name: subject or body", "~" before a greyed one. */
	private static List<String> rows(Activity messages, int page) {
		ListView list = page(messages, page).findViewById(R.id.messagesListView);
		List<String> rows = new ArrayList<>();
		for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView name = row.findViewById(R.id.name);
			boolean grey = name.getCurrentTextColor() == ContextCompat.getColor(messages, R.color.darker_grey);
			rows.add((grey ? "~" : "") + name.getText() + ": " + text(row, R.id.email));
		}
		return rows;
	}

	private static void assertRows(Activity messages, int page, String... expected) {
		AppRun.runUntil(messages, a -> rows(a, page).equals(asList(expected)), 5000);
		assertEquals(asList(expected), rows(messages, page));
	}

	/** Taps the row and gives the message's screen once its details came. */
	private static Activity open(Activity messages, int page, int row) {
		ListView list = page(messages, page).findViewById(R.id.messagesListView);
		list.getAdapter().getView(row, null, list).performClick();
		return AppRun.runUntil(messages, a -> a instanceof MessageDetailsActivity
				&& text(a, R.id.messages_to_content_tv).length() > 0, 5000);
	}

	/** The new message's screen, once the permitted users came. */
	private static Activity compose(Activity messages) {
		click(messages, R.id.add_icon);
		return AppRun.runUntil(messages, a -> a instanceof MessageSendActivity
				&& !a.findViewById(R.id.progress_bar).isShown(), 5000);
	}

	/** Taps a recipient icon, types the name in the search and taps the first user found. */
	private static void pick(Activity compose, int icon, String name) {
		click(compose, icon);
		AppRun.runUntil(compose, a -> a.findViewById(R.id.studentsListView) != null, 2000);
		((EditText) compose.findViewById(R.id.searchViewEditText)).setText(name);
		ListView users = compose.findViewById(R.id.studentsListView);
		users.performItemClick(null, 0, 0);
		AppRun.runUntil(compose, a -> a.findViewById(R.id.messages_send_to_container) != null, 2000);
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(text(list.getAdapter().getView(i, null, list), R.id.list_item_user_selector_name));
		}
		return names;
	}

	/** The names of the recipient or attachment rows of a container. */
	private static List<String> chips(Activity compose, int container) {
		ViewGroup group = compose.findViewById(container);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < group.getChildCount(); i++) {
			TextView name = (TextView) ((ViewGroup) group.getChildAt(i)).getChildAt(0);
			names.add(name.getText().toString());
		}
		return names;
	}

	/** Taps the remove mark of the container's row. */
	private static void removeChip(Activity compose, int container, int index) {
		ViewGroup row = (ViewGroup) ((ViewGroup) compose.findViewById(container)).getChildAt(index);
		row.getChildAt(1).performClick();
	}

	/** Attaches through the dialog's choice; gives the intent sent to the other app. */
	private static Intent attach(Activity compose, int choice, String action) {
		click(compose, R.id.toolbar_attachment);
		AppRun.runUntil(compose, a -> ShadowDialog.getLatestDialog() != null, 1000);
		ShadowDialog.getLatestDialog().findViewById(choice).performClick();
		AppRun.runUntil(compose, a -> sent(action) != null, 2000);
		return sent(action);
	}

	/** The latest intent sent to another app with this action. */
	private static Intent sent(String action) {
		for (int i = AppRun.sent.size() - 1; i >= 0; i--) {
			if (action.equals(AppRun.sent.get(i).getAction())) return AppRun.sent.get(i);
		}
		return null;
	}

	private static void writeImage(OutputStream stream) throws IOException {
		try (OutputStream out = stream) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/**
	 * Taps the view, which the user must see, and lets the tap's work run: ButterKnife takes no
	 * second tap before that.
	 */
	private static void click(Activity activity, int id) {
		assertTrue(activity.getResources().getResourceEntryName(id) + " shown", activity.findViewById(id).isShown());
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The newest message of the stub server's store. */
	private MailApi.Mail sentMail() {
		List<MailApi.Mail> mails = MailApi.data(server.store()).messages;
		return mails.get(mails.size() - 1);
	}

	private boolean inInbox(int user, int message) {
		for (MailApi.Entry e : MailApi.data(server.store()).mailboxes.get(String.valueOf(user))) {
			if (e.message == message && e.folder.equals(MailApi.INBOX) && !e.read) return true;
		}
		return false;
	}
}
