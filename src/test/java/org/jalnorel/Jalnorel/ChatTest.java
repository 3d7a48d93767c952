/*
 * Robolectric tests drive the app's chat screens against a local server, going from the chat list
 * to a chat's lines, its details and the screens that make chats and groups. Each test logs in
 * through AppRun and opens the Chat section from the home grid. It then moves between screens by
 * tapping rows and menu items found by the text they show. AppRun.runUntil waits for a condition
 * within a time limit, because loading, sending and refreshing happen in the background. The api
 * helper acts as another member by calling the server's chat API directly, so a test can check
 * that the app's changes reach the server and that others' changes reach the app.
 */
package org.jalnorel.Jalnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.jalnorel.Jalnorel.activities.chat.ChatActivity;
import org.jalnorel.Jalnorel.activities.chat.ChatDetailActivity;
import org.jalnorel.Jalnorel.activities.chat.ChatInfoActivity;
import org.jalnorel.Jalnorel.activities.chat.CreateChatActivity;
import org.jalnorel.Jalnorel.activities.chat.PictureDetailActivity;
import org.jalnorel.Jalnorel.activities.messages.MessagesActivity;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.Jalnorel.model.photos.Picture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTest {
	/** The list: each chat with its icon, name, last line, time and unread count; search; timer. */
	@Test
	public void listShowsTheChatsFiltersAndRefreshes() {
		Activity chat = openChat("teacher");
		// rows gives each view's text in each row followed by a newline. Here the first two chats
		// show four texts each, and the last chat shows a fifth, its unread count of 2.
		assertEquals("All\nSchool news\nThe school trip is on Friday\n11:00\n"
				+ "Group\n1A families\ntrip-form.txt\n10:02\n"
				+ "User\nLaia Puig\nHe will stay at home\n09:11\n2\n", rows(chat.findViewById(R.id.list)));

		((SearchView) chat.findViewById(R.id.searchBar)).setQuery("LAIA", false);
		assertEquals("User\nLaia Puig\nHe will stay at home\n09:11\n2\n", rows(chat.findViewById(R.id.list)));

		// The parent writes into chat 1, which the teacher's list shows as Laia Puig. The list
		// learns of it only through its own refresh, so the wait allows up to 15 seconds.
		api("parent", "POST", "chats/1/lines", "line_type=1&msg=Pau+is+better");
		AppRun.runUntil(chat, a -> rows(a.findViewById(R.id.list)).contains("Pau is better"), 15000);
		// The chat with the new line moves to the top, and its unread count goes from 2 to 3.
		assertTrue(rows(chat.findViewById(R.id.list)).startsWith("User\nLaia Puig\nPau is better\n"));
		assertTrue(rows(chat.findViewById(R.id.list)).endsWith("\n3\n"));
	}

	/** A chat turned with the device (the activity made anew) stays open on its lines. */
	@Test
	public void chatStaysOpenWhenTheScreenTurns() {
		Activity detail = open(openChat("parent"), "Marta Vidal", 10);
		// A new controller built from the same intent and then recreated stands for a turn of the
		// device. The rebuilt activity has only its intent and saved state to go on.
		ActivityController<ChatDetailActivity> turned = Robolectric.buildActivity(ChatDetailActivity.class, detail.getIntent()).setup().recreate();
		// The wait is on the rebuilt instance, which must load its 10 lines again.
		Activity again = AppRun.runUntil(turned.get(), a -> ((ListView) a.findViewById(R.id.chat)).getCount() == 10, 5000);
		assertFalse(again.isFinishing());
		assertEquals("Marta Vidal", ((TextView) again.findViewById(R.id.chat_title)).getText().toString());
		// The remaining lifecycle steps run so that the recreated activity is torn down by the end
		// of the test.
		turned.pause().stop().destroy();
	}

	/**
	 * A chat: its title and last lines, older ones on scrolling up, newer ones as they come; a
	 * broadcast, where only its admins write, shows no input.
	 */
	@Test
	public void chatShowsItsLinesOlderOnesAndNewOnes() {
		Activity chat = openChat("parent");
		Activity detail = open(chat, "Marta Vidal", 10);
		assertEquals("Marta Vidal", ((TextView) detail.findViewById(R.id.chat_title)).getText().toString());
		ListView lines = detail.findViewById(R.id.chat);
		assertEquals(10, lines.getCount());
		// The first page holds the chat's 10 latest lines, with a group of lines under the other
		// member's name at the top.
		assertTrue(rows(lines).startsWith("Marta Vidal\nAnna did very well in the test\n08:52\nThat is great news\n"));

		// The user drags the list to its top.
		ReflectionHelpers.<AbsListView.OnScrollListener>getField(lines, "mOnScrollListener")
				.onScrollStateChanged(lines, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		// The touch-scroll state goes first, through the listener the app itself set (read by
		// reflection), so that the move to row 0 counts as the user's own drag.
		lines.setSelection(0);
		// Older lines come in as a page of two, so the count goes from 10 to 12.
		AppRun.runUntil(detail, a -> lines.getCount() == 12, 5000);
		assertTrue(rows(lines).startsWith("Marta Vidal\nGood morning, Laia\n08:50\nGood morning!\n08:51\nMarta Vidal\nAnna"));

		// "%2C" is the form-encoded comma. The open chat has to pick this line up on its own, so
		// the wait is 15 seconds and the count goes from 12 to 13.
		api("teacher", "POST", "chats/1/lines", "line_type=1&msg=Get+well+soon%2C+Pau");
		AppRun.runUntil(detail, a -> lines.getCount() == 13, 15000);
		// "(?s)" lets ".*" run across newlines. The time is matched as any hh:mm, since the server
		// stamps the line when it arrives.
		assertTrue(rows(lines).matches("(?s).*He will stay at home\n09:11\nMarta Vidal\nGet well soon, Pau\n\\d\\d:\\d\\d\n"));

		detail.findViewById(R.id.back_button).performClick();
		// Resuming brings the list back to the front. School news has one line, and its input area
		// is hidden.
		Activity news = open(AppRun.resume(chat), "School news", 1);
		assertEquals(View.GONE, news.findViewById(R.id.inputContainer).getVisibility());
	}

	/** A text line and a document line, shown at once and read by the other member. */
	@Test
	public void sendsTextAndDocumentLines() throws IOException {
		Activity detail = open(openChat("teacher"), "Laia Puig", 10);
		ListView lines = detail.findViewById(R.id.chat);
		TextView input = detail.findViewById(R.id.inputEditText);
		// The "&" checks that the text survives form encoding on the way to the server.
		input.setText("See you at 9 & bring the form");
		detail.findViewById(R.id.send).performClick();
		// The field is empty and the line is in the list before the server answers.
		assertEquals("", input.getText().toString());
		assertTrue(rows(lines).matches("(?s).*He will stay at home\n09:11\nSee you at 9 & bring the form\n\\d\\d:\\d\\d\n"));
		// The attach button becomes clickable again once the send is done, so the server can be
		// read only after this wait.
		AppRun.runUntil(detail, a -> a.findViewById(R.id.attach).isClickable(), 5000);
		assertTrue(api("parent", "GET", "chats/1/lines/12/next", null).contains("\"data\":\"See you at 9 & bring the form\""));

		// A file in the cache directory serves as the document the user picks.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
		Files.write(file.toPath(), "Bring a raincoat".getBytes(StandardCharsets.UTF_8));
		ComponentName picker = new ComponentName("org.files", "org.files.Picker");
		// The shadow package manager is given a picker that answers GET_CONTENT for any openable
		// type, so that the app's request to pick a file finds an activity.
		shadowOf(detail.getPackageManager()).addActivityIfNotPresent(picker);
		shadowOf(detail.getPackageManager()).addIntentFilterForActivity(picker, filter(Intent.ACTION_GET_CONTENT));
		detail.findViewById(R.id.attach).performClick();
		// The attach button opens a menu, and the document item is found by its string resource.
		pick(detail.getString(R.string.attach_document));
		// The started intent is answered the way a picker would answer it, with the file's uri.
		Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
		shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// The count reaches 12: the 10 lines already there, the text line and the document line.
		AppRun.runUntil(detail, a -> lines.getCount() == 12 && a.findViewById(R.id.send).isClickable(), 5000);
		// A document row shows three texts: a mark, the file name and the time.
		assertTrue(rows(lines).matches("(?s).*See you at 9 & bring the form\n\\d\\d:\\d\\d\n\uf15c\nnotes.txt\n\\d\\d:\\d\\d\n"));
		String read = api("parent", "GET", "chats/1/lines/13/next", null);
		assertTrue(read.contains("\"name\":\"notes.txt\""));
		// The capture keeps the value of the line's "data" field, which is a URL to the stored
		// file.
		String url = read.replaceFirst("(?s).*\"data\":\"([^\"]+)\".*", "$1");
		// Cutting the URL from "files/" onward leaves a path that api can put after its
		// "/chat/v1/" prefix.
		assertEquals("Bring a raincoat", api("parent", "GET", url.substring(url.indexOf("files/")), null));
	}

	/** A line that the server refuses (the member was removed meanwhile) goes again. */
	@Test
	public void failedSendRemovesTheLine() {
		Activity detail = open(openChat("parent"), "1A families", 3);
		ListView lines = detail.findViewById(R.id.chat);
		// The teacher removes a member from chat 2 before the parent sends, so the server refuses
		// the send.
		api("teacher", "DELETE", "chats/2/members/21", null);
		((TextView) detail.findViewById(R.id.inputEditText)).setText("Hello");
		detail.findViewById(R.id.send).performClick();
		// The line shows at once, so 3 lines become 4 before the server answers.
		assertEquals(4, lines.getCount());
		AppRun.runUntil(detail, a -> a.findViewById(R.id.send).isClickable(), 5000);
		// After the refusal the list drops back to 3 lines, and the toast shows the server's
		// reason.
		assertEquals(3, lines.getCount());
		assertFalse(rows(lines).contains("Hello"));
		assertEquals("Unknown chat", ShadowToast.getTextOfLatestToast());
	}

	/** An image line opens full screen; a document line is handed to an app that shows it. */
	@Test
	public void opensImageAndDocumentLines() {
		Activity detail = open(openChat("teacher"), "1A families", 3);
		ListView lines = detail.findViewById(R.id.chat);
		// Row 1 of this chat is an image. A new view from the adapter stands for the tapped row.
		lines.performItemClick(lines.getAdapter().getView(1, null, lines), 1, 1);
		Activity picture = AppRun.runUntil(detail, a -> a instanceof PictureDetailActivity, 5000);
		assertEquals(PictureDetailActivity.class, picture.getClass());
		// The picture goes to the full-screen activity as a serializable extra. Its large path
		// points at file 14.
		Picture shown = (Picture) picture.getIntent().getSerializableExtra("picture");
		assertTrue(shown.getPathLarge().endsWith("/chat/v1/files/14"));

		lines.performItemClick(lines.getAdapter().getView(2, null, lines), 2, 2);
		// The document is opened through the application, so its intent is read from the
		// application's shadow.
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().endsWith("/chat/v1/files/15"));
		// File 15 is the one handed over, and the server serves its text.
		assertEquals("Trip form: please sign and return it by Friday.\n", api("teacher", "GET", "files/15", null));
	}

	/** One's own line, deleted: it stays, with the server's text in its place, for every member. */
	@Test
	public void deletesOwnLine() {
		Activity detail = open(openChat("teacher"), "Laia Puig", 10);
		ListView lines = detail.findViewById(R.id.chat);
		// longPress scrolls to the row first, so that the row exists as a child of the list.
		longPress(lines, "Only the reading log");
		pick("Delete");
		confirm();
		AppRun.runUntil(detail, a -> rows(lines).contains("This line was deleted"), 5000);
		assertTrue(rows(lines).contains("Is there homework this week?\n08:57\nThis line was deleted\n08:58\n"));
		String read = api("parent", "GET", "chats/1/lines", null);
		// The parent's copy shows the server's replacement text. The old text is no longer there.
		assertTrue(read.contains("This line was deleted") && !read.contains("Only the reading log"));
	}

	/** A contact with a chat opens it; with one who has none, the first line makes the chat. */
	@Test
	public void startsOneToOneChats() {
		Activity chat = openChat("teacher");
		Activity detail = contact(chat, "Laia Puig");
		assertEquals("Laia Puig", ((TextView) detail.findViewById(R.id.chat_title)).getText().toString());
		ListView lines = detail.findViewById(R.id.chat);
		// An existing chat opens with its 10 lines, the same as when it is opened from the list.
		AppRun.runUntil(detail, a -> lines.getCount() == 10, 5000);
		assertTrue(rows(lines).endsWith("He will stay at home\n09:11\n"));
		detail.findViewById(R.id.back_button).performClick();

		// Anna Puig has no chat with the teacher yet, so the chat that opens is still empty.
		detail = contact(AppRun.resume(chat), "Anna Puig");
		assertEquals("Anna Puig", ((TextView) detail.findViewById(R.id.chat_title)).getText().toString());
		((TextView) detail.findViewById(R.id.inputEditText)).setText("Hello Anna, welcome back");
		detail.findViewById(R.id.send).performClick();
		AppRun.runUntil(chat, a -> rows(a.findViewById(R.id.list)).contains("Hello Anna"), 5000);
		// The first line makes the chat, which then heads the teacher's list under the "Pupil"
		// label.
		assertTrue(rows(chat.findViewById(R.id.list)).startsWith("Pupil\nAnna Puig\nHello Anna, welcome back\n"));
		// The student sees the chat under the teacher's name, Marta Vidal, with the same last
		// line.
		assertTrue(api("student", "GET", "chats", null).contains("\"name\":\"Marta Vidal\",\"text\":\"Hello Anna, welcome back\""));
	}

	/** A group made with a name and members; its details; as admin renamed, enlarged and a member removed. */
	@Test
	public void makesAndEditsGroups() {
		Activity chat = openChat("teacher");
		// The toolbar's right icon opens the menu that holds both "New chat" and "New group".
		chat.findViewById(R.id.toolbar_right_icon).performClick();
		pick("New group");
		// The create screen counts as ready once it has a group name field and a loaded list of
		// contacts.
		Activity create = AppRun.runUntil(chat, a -> a.findViewById(R.id.groupName) != null
				&& ((ListView) a.findViewById(R.id.list)).getCount() > 0, 5000);
		((TextView) create.findViewById(R.id.groupName)).setText("Trip helpers");
		tap(create.findViewById(R.id.list), "Laia Puig");
		create.findViewById(R.id.create_button).performClick();
		Activity detail = AppRun.runUntil(create, a -> a instanceof ChatDetailActivity
				&& "Trip helpers".equals(((TextView) a.findViewById(R.id.chat_title)).getText().toString()), 5000);

		Activity info = details(detail);
		ListView members = info.findViewById(R.id.list);
		// There are 6 rows: 2 members (the creator marked Admin) and 4 actions that this admin is
		// offered.
		assertEquals("Staff\nMarta Vidal\nAdmin\nUser\nLaia Puig\n"
				+ "Add\nAdd people\nLock\nClose chat\nMute\nEmpty chat\nBin\nLeave chat\n", rows(members));
		assertEquals("No files shared yet\n", AppRun.screen(info.findViewById(R.id.noMedia)));

		// Adding people reuses the create screen, with the group's current name already filled in.
		tap(members, "Add people");
		Activity add = AppRun.runUntil(info, a -> a.findViewById(R.id.groupName) != null
				&& ((ListView) a.findViewById(R.id.list)).getCount() > 0, 5000);
		assertEquals("Trip helpers", ((TextView) add.findViewById(R.id.groupName)).getText().toString());
		((TextView) add.findViewById(R.id.groupName)).setText("Trip helpers & parents");
		tap(add.findViewById(R.id.list), "Anna Puig");
		add.findViewById(R.id.create_button).performClick();
		AppRun.runUntil(add, a -> a.isFinishing(), 5000);
		AppRun.resume(info);
		// Adding Anna takes the rows from 6 to 7.
		AppRun.runUntil(info, a -> members.getCount() == 7, 5000);
		assertEquals("Trip helpers & parents", ((TextView) info.findViewById(R.id.chat_title)).getText().toString());

		longPress(members, "Laia Puig");
		pick("Delete: Laia Puig");
		confirm();
		// Removing Laia takes the rows from 7 back to 6.
		AppRun.runUntil(info, a -> members.getCount() == 6, 5000);
		// Cutting from "Add" onward drops the action rows and leaves only the members.
		assertEquals("Staff\nMarta Vidal\nAdmin\nPupil\nAnna Puig\n", rows(members).replaceFirst("Add\n(?s).*", ""));
		// Laia Puig is the parent, so after the removal the group is gone from the parent's chats.
		assertFalse(api("parent", "GET", "chats", null).contains("Trip helpers"));
	}

	/** A member who is no admin is offered no removal, and only leaving among the chat's actions. */
	@Test
	public void nonAdminCannotRemoveMembers() {
		Activity info = details(open(openChat("parent"), "1A families", 3));
		ListView members = info.findViewById(R.id.list);
		// This member is offered only "Leave chat" among the actions. The media grid holds this
		// chat's image and document.
		assertEquals("Staff\nMarta Vidal\nAdmin\nUser\nLaia Puig\nPupil\nAnna Puig\nBin\nLeave chat\n", rows(members));
		assertEquals(2, ((GridView) info.findViewById(R.id.media)).getAdapter().getCount());
		longPress(members, "Anna Puig");
		longPress(members, "Leave chat");
		// No dialog is showing after either long press.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Emptying and closing a chat (admins), leaving one, and deleting one from the list. */
	@Test
	public void emptiesClosesLeavesAndDeletesChats() {
		Activity chat = openChat("teacher");
		action(open(chat, "1A families", 3), "Empty chat");
		// Once emptied, the chat's row keeps only its label and name, and it now comes after Laia
		// Puig.
		AppRun.runUntil(chat, a -> rows(a.findViewById(R.id.list)).endsWith("Group\n1A families\n"), 5000);
		assertTrue(rows(chat.findViewById(R.id.list)).endsWith("He will stay at home\n09:11\n2\nGroup\n1A families\n"));
		// The server reports the emptied chat with an empty last text.
		assertTrue(api("parent", "GET", "chats", null).contains("\"name\":\"1A families\",\"text\":\"\""));

		action(open(AppRun.resume(chat), "1A families", 0), "Close chat");
		AppRun.runUntil(chat, a -> !rows(a.findViewById(R.id.list)).contains("1A families"), 5000);
		// Closing ends the chat for everyone, so the parent loses it too.
		assertFalse(api("parent", "GET", "chats", null).contains("1A families"));

		action(open(AppRun.resume(chat), "School news", 1), "Leave chat");
		AppRun.runUntil(chat, a -> !rows(a.findViewById(R.id.list)).contains("School news"), 5000);
		// Leaving affects only the one who leaves, so the parent keeps School news.
		assertTrue(api("parent", "GET", "chats", null).contains("School news"));

		longPress(chat.findViewById(R.id.list), "Laia Puig");
		pick("Delete: Laia Puig");
		confirm();
		AppRun.runUntil(chat, a -> ((ListView) a.findViewById(R.id.list)).getCount() == 0, 5000);
		// With the last chat deleted, the server's list is an empty JSON array.
		assertEquals("[]", api("teacher", "GET", "chats", null));
	}

	/** A chat deleted from the searched list is gone once the search is cleared, and only it. */
	@Test
	public void deletesTheChatThatTheSearchShows() {
		Activity chat = openChat("teacher");
		SearchView search = chat.findViewById(R.id.searchBar);
		search.setQuery("LAIA", false);
		longPress(chat.findViewById(R.id.list), "Laia Puig");
		pick("Delete: Laia Puig");
		confirm();
		// The filtered list showed only Laia Puig, so deleting that chat leaves 0 rows.
		AppRun.runUntil(chat, a -> ((ListView) a.findViewById(R.id.list)).getCount() == 0, 5000);
		search.setQuery("", false);
		assertEquals("All\nSchool news\nThe school trip is on Friday\n11:00\n"
				+ "Group\n1A families\ntrip-form.txt\n10:02\n", rows(chat.findViewById(R.id.list)));
		// Clearing the query brings back the other two chats, and the server no longer has the
		// deleted one.
		assertFalse(api("teacher", "GET", "chats", null).contains("Laia Puig"));
	}

	/** A chat answer with status 401 (the token has lapsed) takes the user to messages. */
	@Test
	public void unauthorizedChatSwitchesToMessages() {
		Activity home = AppRun.logIn("teacher", "teacher");
		// Dropping every token makes the server answer the app's next chat call with 401.
		server.store().oauthTokens.clear();
		Activity messages = AppRun.runUntil(section(home), a -> a instanceof MessagesActivity, 10000);
		assertEquals(MessagesActivity.class, messages.getClass());
	}

	/** The app as the user, from the home screen into the Chat section: the chat list. */
	private static Activity openChat(String user) {
		// Each test user's login doubles as the password.
		Activity chat = AppRun.runUntil(section(AppRun.logIn(user, user)), a -> a instanceof ChatActivity
				&& ((ListView) a.findViewById(R.id.list)).getCount() > 0, 10000);
		assertEquals(ChatActivity.class, chat.getClass());
		return chat;
	}

	/** Taps the Chat section of the home screen. */
	private static Activity section(Activity home) {
		GridView grid = home.findViewById(R.id.sections_gv);
		// The loop taps every section of the chat type it finds.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Section) grid.getAdapter().getItem(i)).getType() == Section.TYPE_CHAT) {
				grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			}
		}
		// The home activity is returned because runUntil starts from it to reach the activity that
		// opens next.
		return home;
	}

	/** Taps the chat of that name in the list: the chat, once it shows its title and so many lines. */
	private static Activity open(Activity chat, String name, int lines) {
		tap(chat.findViewById(R.id.list), name);
		// The title must not be empty and the number of lines must match exactly, which makes sure
		// the chat has finished loading.
		Activity detail = AppRun.runUntil(chat, a -> a instanceof ChatDetailActivity
				&& ((TextView) a.findViewById(R.id.chat_title)).getText().length() > 0
				&& ((ListView) a.findViewById(R.id.chat)).getCount() == lines, 10000);
		assertEquals(ChatDetailActivity.class, detail.getClass());
		return detail;
	}

	/** New chat, with the contact of that name: the chat that opens. */
	private static Activity contact(Activity chat, String name) {
		chat.findViewById(R.id.toolbar_right_icon).performClick();
		pick("New chat");
		Activity contacts = AppRun.runUntil(chat, a -> a instanceof CreateChatActivity
				&& ((ListView) a.findViewById(R.id.list)).getCount() > 0, 5000);
		tap(contacts.findViewById(R.id.list), name);
		Activity detail = AppRun.runUntil(contacts, a -> a instanceof ChatDetailActivity
				&& ((TextView) a.findViewById(R.id.chat_title)).getText().length() > 0, 5000);
		assertEquals(ChatDetailActivity.class, detail.getClass());
		return detail;
	}

	/** The chat's menu, Details: the chat's details, once its members came. */
	private static Activity details(Activity detail) {
		// On a chat's screen, create_button opens the chat's menu.
		detail.findViewById(R.id.create_button).performClick();
		pick("Details");
		// The details count as ready only when the member list is visible and the title is filled
		// in.
		Activity info = AppRun.runUntil(detail, a -> a instanceof ChatInfoActivity
				&& ((ListView) a.findViewById(R.id.list)).getVisibility() == View.VISIBLE
				&& ((TextView) a.findViewById(R.id.chat_title)).getText().length() > 0, 5000);
		assertEquals(ChatInfoActivity.class, info.getClass());
		return info;
	}

	/** One of the actions at the end of the chat's details, confirmed. */
	private static void action(Activity detail, String action) {
		Activity info = details(detail);
		// The action rows come from the server, so the wait lasts until the wanted row shows.
		AppRun.runUntil(info, a -> rows(a.findViewById(R.id.list)).contains(action + "\n"), 5000);
		tap(info.findViewById(R.id.list), action);
		confirm();
		// A confirmed action closes both the details screen and the chat under it.
		AppRun.runUntil(info, a -> info.isDestroyed() && detail.isDestroyed(), 5000);
		assertTrue(info.isDestroyed() && detail.isDestroyed());
	}

	/** Taps the list's row that shows the text. */
	private static void tap(ListView list, String text) {
		int i = row(list, text);
		// Row i is passed as both position and id.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
	}

	/** Long-presses the list's row that shows the text: its context menu opens, if it has one. */
	private static void longPress(ListView list, String text) {
		int i = row(list, text);
		list.setSelection(i);
		// Scrolling lays out rows later, and child indexes count from the first visible row. For
		// example, row 12 with row 8 first is child 4.
		AppRun.runUntil((Activity) list.getContext(), a -> list.getChildAt(i - list.getFirstVisiblePosition()) != null, 2000);
		list.showContextMenuForChild(list.getChildAt(i - list.getFirstVisiblePosition()));
	}

	/**
	 * Returns the first row with a view whose text ends with the given text. For example, "Anna"
	 * does not match a row showing "Anna Puig".
	 */
	private static int row(ListView list, String text) {
		for (int i = 0; i < list.getCount(); i++) {
			if (rows(list, i).contains(text + "\n")) return i;
		}
		// The message lists every row's text so that a wrong label is easy to find.
		throw new AssertionError("No row " + text + " in " + rows(list));
	}

	/** Presses the confirmation dialog's OK. */
	private static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Picks the item of the context menu that shows. */
	private static void pick(String item) {
		// The menu is the latest dialog's list. Its items must match the text exactly.
		ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < menu.getCount(); i++) {
			if (menu.getAdapter().getItem(i).toString().equals(item)) {
				menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
				return;
			}
		}
		throw new AssertionError("No " + item + " in the menu");
	}

	/**
	 * The filter makes a picker answer GET_CONTENT for openable content of any type.
	 */
	private static IntentFilter filter(String action) {
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_OPENABLE);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			filter.addDataType("*/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new IllegalStateException(e);
		}
		return filter;
	}

	/** The texts that the list's rows show, one a line. */
	private static String rows(ListView list) {
		// Rows are rendered from the adapter, so rows that are scrolled out of view are counted
		// too.
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			text.append(rows(list, i));
		}
		return text.toString();
	}

	private static String rows(ListView list, int i) {
		// Each call makes a new view with no view to reuse, so its texts come from the data alone.
		return AppRun.screen(list.getAdapter().getView(i, null, list));
	}

	/** What another member does meanwhile: a call of the central API's chat as that user. */
	private String api(String user, String method, String path, String form) {
		// A new token is made for every call, so clearing the tokens in one test does not stop
		// this helper.
		String token = server.store().newOAuthToken(server.store().userByLogin(user, user)).token;
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("https://localhost:" + AppRun.PORT + "/chat/v1/" + path)
					.openConnection();
			c.setRequestMethod(method);
			// The token goes into the Authorization header without any prefix.
			c.setRequestProperty("Authorization", token);
			// Only calls with a form send a body. GET and DELETE calls pass null.
			if (form != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = c.getOutputStream()) {
					out.write(form.getBytes(StandardCharsets.UTF_8));
				}
			}
			// On an error status, getInputStream throws, so a failed call ends the test with an
			// UncheckedIOException.
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
