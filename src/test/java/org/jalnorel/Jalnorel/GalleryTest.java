package org.jalnorel.Jalnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.function.Predicate;

import org.jalnorel.Jalnorel.activities.chat.ChatActivity;
import org.jalnorel.Jalnorel.activities.chat.ChatDetailActivity;
import org.jalnorel.Jalnorel.activities.chat.PictureDetailActivity;
import org.jalnorel.Jalnorel.activities.gallery.ChooseStagesClassesCoursesActivity;
import org.jalnorel.Jalnorel.activities.gallery.CreateAlbumActivity;
import org.jalnorel.Jalnorel.activities.gallery.PhotoActivity;
import org.jalnorel.Jalnorel.activities.gallery.PicturesActivity;
import org.jalnorel.Jalnorel.fragments.chat.ChatAlbumsManager;
import org.jalnorel.Jalnorel.fragments.gallery.GalleryAlbumsManager;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.stub.GalleryApi;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePhotos.Decoded.class)
public class GalleryTest extends AppTest {
	/** The stub server's images, as the albums of data.json use them. */
	private static final String IMAGES = "stubs/server/gallery/";


	@After
	public void tearDown() {
		// The switches' settings outlive the test.
		GalleryAlbumsManager.get(RuntimeEnvironment.getApplication()).setShouldSave(false);
		ChatAlbumsManager.get(RuntimeEnvironment.getApplication()).setShouldSave(false);
	}

	/** The albums, newest first: ten, then the next ten once the grid's end shows; each cover. */
	@Test
	public void albumsComeTenAtATimeNewestFirstWithTheirCovers() {
		Activity gallery = openGallery("teacher");
		assertEquals("Staff dinner\nBeach day\nSports day\nSchool camp\nBook day\nScience fair\nCarnival\n"
				+ "Ski trip\nMuseum visit\nChristmas concert\nAutumn walk\nFirst day\n", titles(gallery));
		GridView grid = gallery.findViewById(R.id.albums_list_grid_view);
		assertShows("sunset.jpg", grid, 0);
		assertShows("sea.jpg", grid, 1);
		assertShows("forest.jpg", grid, 3);
		assertShows("snow.jpg", grid, 7);
	}

	/** An album: its title, its description with its link, the count and the grid of pictures. */
	@Test
	public void anAlbumShowsItsTitleDescriptionCountAndPictures() {
		Activity album = openAlbum(openGallery("parent"), "School camp");
		assertEquals("School camp", text(album, R.id.gallery_list_album_title));
		assertEquals("Three days at the camp", text(album, R.id.gallery_list_album_description));
		URLSpan[] links = ((Spanned) ((TextView) album.findViewById(R.id.gallery_list_album_description)).getText())
				.getSpans(0, 100, URLSpan.class);
		assertEquals("https://example.org/camp", links[0].getURL());
		assertEquals("3 pictures", text(album, R.id.gallery_list_pictures_count));
		GridView grid = album.findViewById(R.id.albums_list_grid_view);
		assertEquals(4, grid.getNumColumns());
		assertShows("forest.jpg", grid, 0);
		assertShows("sunset.jpg", grid, 1);
		assertShows("sea.jpg", grid, 2);
	}

	@Test
	public void anAlbumWithNoPicturesSaysSo() {
		Activity album = openAlbum(openGallery("teacher"), "Staff dinner");
		assertEquals("Staff dinner", text(album, R.id.gallery_list_album_title));
		assertTrue(album.findViewById(R.id.albums_list_text_view).isShown());
		assertEquals("There are no pictures", text(album, R.id.albums_list_text_view));
		assertEquals(0, ((GridView) album.findViewById(R.id.albums_list_grid_view)).getCount());
	}

	/** A picture opens on its page of the album's pictures, its caption shown; swiping goes on. */
	@Test
	public void aPictureOpensAmongTheAlbumsPicturesWithItsCaption() {
		Activity album = openAlbum(openGallery("parent"), "School camp");
		ViewPager pager = openPicture(album, 1);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Sunset by the fire", caption(pager));
		assertShows("sunset.jpg", shown(pager));

		pager.setCurrentItem(0, false);
		AppRun.runUntil(album, a -> caption(pager) != null, 5000);
		assertEquals("Our tents in the forest", caption(pager));
		assertShows("forest.jpg", shown(pager));
	}

	/** The right icon shares the picture shown, as a file that the FileProvider hands out. */
	@Test
	public void aPictureIsSharedThroughTheFileProvider() {
		Activity album = openAlbum(openGallery("parent"), "Beach day");
		openPicture(album, 0);
		Intent share = chosen(album, R.id.toolbar_right_icon).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		File[] shared = album.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, shared.length);
		assertEquals(FileProvider.getUriForFile(album, "org.jalnorel.Jalnorel.org.jalnorel.Jalnorel.provider",
				shared[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertShows("sea.jpg", BitmapFactory.decodeFile(shared[0].getPath()));
	}

	/**
	 * An album admin picks pictures of the device's gallery: they are uploaded and show. A photo
	 * of a camera's size is sent scaled down.
	 */
	@Test
	public void anAdminUploadsPicturesThatThenShowInTheAlbum() throws IOException {
		DevicePhotos.install();
		Uri snow = DevicePhotos.add(cameraPhoto("snow.jpg"), "IMG_0001.jpg");
		Uri sunset = DevicePhotos.add(IMAGES + "sunset.jpg", "IMG_0002.jpg");
		Activity album = openAlbum(openGallery("teacher"), "Beach day");
		Intent chooser = chosen(album, R.id.toolbar_right_icon);
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

		ClipData picked = ClipData.newRawUri("", snow);
		picked.addItem(new ClipData.Item(sunset));
		shadowOf(album).receiveResult(chooser, Activity.RESULT_OK, picked(picked));
		AppRun.runUntil(album, a -> ((GridView) a.findViewById(R.id.albums_list_grid_view)).getCount() == 3
				&& loaded(a.findViewById(R.id.albums_list_grid_view)), 10000);
		assertEquals("2 pictures were added to Beach day", ShadowToast.getTextOfLatestToast());
		assertEquals("3 pictures", text(album, R.id.gallery_list_pictures_count));
		GridView grid = album.findViewById(R.id.albums_list_grid_view);
		assertShows("sea.jpg", grid, 0);
		assertShows("snow.jpg", grid, 1);
		assertShows("sunset.jpg", grid, 2);
		GalleryApi.Album beach = server.store().section("gallery", GalleryApi.Data.class).albums.stream()
				.filter(a -> a.names.containsValue("Beach day")).findFirst().get();
		byte[] sent = Base64.getDecoder().decode(beach.pictures.get(beach.pictures.size() - 2).data);
		Bitmap sentSnow = BitmapFactory.decodeByteArray(sent, 0, sent.length);
		assertEquals(1280, Math.max(sentSnow.getWidth(), sentSnow.getHeight()));
	}

	@Test
	public void ofMoreThanFiftyPicturesChosenTheFirstFiftyAreUploaded() throws IOException {
		DevicePhotos.install();
		ClipData picked = null;
		for (int i = 1; i <= 51; i++) {
			Uri photo = DevicePhotos.add(IMAGES + "snow.jpg", String.format("IMG_%04d.jpg", i));
			if (picked == null) picked = ClipData.newRawUri("", photo);
			else picked.addItem(new ClipData.Item(photo));
		}
		Activity album = openAlbum(openGallery("teacher"), "Beach day");
		shadowOf(album).receiveResult(chosen(album, R.id.toolbar_right_icon), Activity.RESULT_OK,
				picked(picked));
		AppRun.runUntil(album, a -> text(a, R.id.gallery_list_pictures_count).equals("51 pictures"), 10000);
		assertEquals("51 pictures", text(album, R.id.gallery_list_pictures_count));
		assertEquals("50 pictures were added to Beach day", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * An album admin creates an album: names, date and cover, who sees it, its classes. It is
	 * saved and shows first among the albums, with its cover.
	 */
	@Test
	public void anAdminCreatesAnAlbumInFourSteps() throws IOException {
		DevicePhotos.install();
		Uri cover = DevicePhotos.add(cameraPhoto("sea.jpg"), "IMG_0003.jpg");
		Activity gallery = openGallery("teacher");
		Activity create = newAlbum(gallery);
		type(create, R.id.name_eng_edit_text, "Spring concert");
		type(create, R.id.name_catal_edit_text, "Concert de primavera");
		type(create, R.id.description_eng_edit_text, "The choir and the orchestra");
		next(create);
		assertEquals("New album: dates and cover", text(create, R.id.toolbar_title));
		setDate(create);
		Intent chooser = chosen(create, R.id.choose_home_photo_image_view);
		assertEquals(Intent.ACTION_GET_CONTENT,
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		shadowOf(create).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(cover));
		assertTrue(create.findViewById(R.id.home_photo_preview).isShown());
		next(create);
		assertEquals("New album: who can see it", text(create, R.id.toolbar_title));
		((Switch) create.findViewById(R.id.teaching_staff_switch)).setChecked(true);
		((Switch) create.findViewById(R.id.parents_switch)).setChecked(true);
		next(create);
		assertEquals("New album: groups", text(create, R.id.toolbar_title));

		create.findViewById(R.id.classes_layout).performClick();
		Activity classes = AppRun.runUntil(create, a -> a instanceof ChooseStagesClassesCoursesActivity
				&& ((RecyclerView) a.findViewById(R.id.choose_items_rv)).getChildCount() > 0, 5000);
		assertEquals("Choose classes", text(classes, R.id.toolbar_title));
		View first = ((RecyclerView) classes.findViewById(R.id.choose_items_rv)).getChildAt(0);
		assertEquals("1A", text(first, R.id.option_name));
		first.findViewById(R.id.option_layout).performClick();
		assertEquals("\uf058", text(first, R.id.option_check_button));
		shadowOf(Looper.getMainLooper()).idle();
		classes.findViewById(R.id.bottom_button).performClick();
		shadowOf(create).receiveResult(classes.getIntent(), shadowOf(classes).getResultCode(),
				shadowOf(classes).getResultIntent());
		assertTrue(create.findViewById(R.id.classes_checked_image_view).isShown());
		assertFalse(create.findViewById(R.id.stages_checked_image_view).isShown());

		Activity albums = AppRun.runUntil(next(create), a -> a instanceof PhotoActivity && a != gallery
				&& loaded(a.findViewById(R.id.albums_list_grid_view)), 10000);
		assertTrue(create.isFinishing());
		assertEquals("The album Spring concert was created", ShadowToast.getTextOfLatestToast());
		assertTrue(titles(albums), titles(albums).startsWith("Spring concert\nStaff dinner\nBeach day\n"));
		assertShows("sea.jpg", albums.findViewById(R.id.albums_list_grid_view), 0);
	}

	/** The date and the cover are required: without either the step says so and stays. */
	@Test
	public void anAlbumWithoutDateOrCoverIsNotLetThrough() {
		Activity create = newAlbum(openGallery("teacher"));
		type(create, R.id.name_eng_edit_text, "Spring concert");
		next(create);
		next(create);
		assertEquals("Fill in the required fields", ShadowToast.getTextOfLatestToast());
		assertEquals("New album: dates and cover", text(create, R.id.toolbar_title));

		ShadowToast.reset();
		setDate(create);
		next(create);
		assertEquals("Fill in the required fields", ShadowToast.getTextOfLatestToast());
		assertEquals("New album: dates and cover", text(create, R.id.toolbar_title));
	}

	/**
	 * With the drawer's switch on and storage allowed, opening the gallery saves every album's
	 * cover and pictures on the device; the album then shows the saved copies.
	 */
	@Test
	public void albumPicturesAreSavedOnTheDeviceAndShownFromThere() throws IOException {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
				Manifest.permission.READ_MEDIA_VIDEO);
		Activity home = AppRun.logIn("parent", "parent");
		switchOn(home, "Save album pictures");
		Activity gallery = openGallery(home);
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				gallery.getString(R.string.app_name));
		String[] files = saved.list();
		Arrays.sort(files);
		assertEquals("[1-forest.jpg, 10-snow.jpg, 11-sea.jpg, 12-forest.jpg, 13-sunset.jpg, 2-sunset.jpg, "
				+ "3-sea.jpg, 4-sea.jpg, 5-snow.jpg, 6-forest.jpg, 7-sunset.jpg, 8-sea.jpg, 9-sunset.jpg, "
				+ "Cover-1.jpg, Cover-10.jpg, Cover-11.jpg, Cover-2.jpg, Cover-3.jpg, Cover-4.jpg, "
				+ "Cover-5.jpg, Cover-6.jpg, Cover-7.jpg, Cover-8.jpg, Cover-9.jpg]", Arrays.toString(files));
		assertShows("forest.jpg", BitmapFactory.decodeFile(new File(saved, "Cover-1.jpg").getPath()));

		// The device's copy of the camp's first picture is changed: the album shows the copy.
		Files.copy(Paths.get(IMAGES + "snow.jpg"), new File(saved, "1-forest.jpg").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		GridView grid = openAlbum(gallery, "School camp").findViewById(R.id.albums_list_grid_view);
		assertShows("snow.jpg", grid, 0);
		assertShows("sunset.jpg", grid, 1);
	}

	/** With saving on, one who sees no album is told so (there is nothing to save). */
	@Test
	public void withSavingOnOneWhoSeesNoAlbumIsToldSo() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
				Manifest.permission.READ_MEDIA_VIDEO);
		server.store().section("gallery", GalleryApi.Data.class).albums.clear();
		Activity home = AppRun.logIn("parent", "parent");
		switchOn(home, "Save album pictures");
		Activity gallery = openSection(home, Section.TYPE_PHOTOS, a -> a instanceof PhotoActivity
				&& a.findViewById(R.id.albums_list_text_view).isShown());
		assertEquals("There are no albums", text(gallery, R.id.albums_list_text_view));
	}

	/**
	 * The same for a chat's pictures with the chat switch: another's picture is saved as it shows,
	 * later shown from the saved copy; a tap shows it full screen.
	 */
	@Test
	public void chatPicturesAreSavedOnTheDeviceAndShownFromThere() throws IOException {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
				Manifest.permission.READ_MEDIA_VIDEO);
		Activity home = AppRun.logIn("parent", "parent");
		switchOn(home, "Save chat pictures");
		Activity chat = openSection(home, Section.TYPE_CHAT, a -> a instanceof ChatActivity
				&& ((ListView) a.findViewById(R.id.list)).getCount() > 0);
		Activity detail = openChat(chat, "1A families");
		File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				detail.getString(R.string.app_name)), "14");
		AppRun.runUntil(detail, a -> saved.exists(), 5000);
		Bitmap copy = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(1, copy.getWidth());

		View line = chatImage(detail);
		((ListView) detail.findViewById(R.id.chat)).performItemClick(line, 1, 1);
		Activity full = AppRun.runUntil(detail, a -> a instanceof PictureDetailActivity
				&& a.findViewById(R.id.picture_detail_view_pager) != null
				&& page(a.findViewById(R.id.picture_detail_view_pager)) != null
				&& !page(a.findViewById(R.id.picture_detail_view_pager)).findViewById(R.id.progress_bar).isShown(),
				10000);
		Bitmap shown = ((BitmapDrawable) shown(full.findViewById(R.id.picture_detail_view_pager)).getDrawable())
				.getBitmap();
		Bitmap inChat = ((BitmapDrawable) ((ImageView) line.findViewById(R.id.image)).getDrawable()).getBitmap();
		assertTrue(shown.getWidth() > inChat.getWidth());
		assertEquals(inChat.getPixel(0, 0), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

		// The saved copy is changed on the device: the chat shows the copy.
		Files.copy(Paths.get(IMAGES + "sea.jpg"), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
		full.finish();
		detail.finish();
		assertShows("sea.jpg", (ImageView) chatImage(openChat(chat, "1A families")).findViewById(R.id.image));
	}

	// --- helpers ---

	/** The app as the user, from the home screen into the Gallery section: the albums. */
	private static Activity openGallery(String user) {
		return openGallery(AppRun.logIn(user, user));
	}

	private static Activity openGallery(Activity home) {
		return openSection(home, Section.TYPE_PHOTOS, a -> a instanceof PhotoActivity
				&& loaded(a.findViewById(R.id.albums_list_grid_view)));
	}

	/** Taps the home screen's section of that type: the section, once it shows as told. */
	private static Activity openSection(Activity home, int type, Predicate<Activity> shown) {
		Activity section = AppRun.openSection(home, type, shown);
		assertTrue(section + " not shown", shown.test(section));
		return section;
	}

	/** Taps the chat of that name in the chat list: the chat, once its picture (line 14) shows. */
	private static Activity openChat(Activity chats, String name) {
		ListView list = chats.findViewById(R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (text(row, R.id.title).equals(name)) list.performItemClick(row, i, i);
		}
		Activity chat = AppRun.runUntil(chats, a -> a instanceof ChatDetailActivity && chatImage(a) != null
				&& chatImage(a).findViewById(R.id.image).isShown(), 10000);
		assertEquals(ChatDetailActivity.class, chat.getClass());
		return chat;
	}

	/** The row of the chat's picture, the second line. */
	private static View chatImage(Activity chat) {
		ListView lines = chat.findViewById(R.id.chat);
		return lines == null || lines.getChildCount() < 2 ? null : lines.getChildAt(1 - lines.getFirstVisiblePosition());
	}

	/** Taps the album of that title: its pictures, once they show (or that there are none). */
	private static Activity openAlbum(Activity gallery, String title) {
		GridView grid = gallery.findViewById(R.id.albums_list_grid_view);
		for (int i = 0; i < grid.getCount(); i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			if (text(item, R.id.albums_grid_item_title).equals(title)) {
				grid.performItemClick(item, i, i);
			}
		}
		Activity album = AppRun.runUntil(gallery, a -> a instanceof PicturesActivity
				&& a.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE
				&& (loaded(a.findViewById(R.id.albums_list_grid_view))
						|| a.findViewById(R.id.albums_list_text_view).isShown()), 10000);
		assertEquals(PicturesActivity.class, album.getClass());
		return album;
	}

	/** Taps the album's picture at the position: the pager of the picture's detail. */
	private static ViewPager openPicture(Activity album, int position) {
		GridView grid = album.findViewById(R.id.albums_list_grid_view);
		grid.performItemClick(grid.getChildAt(position), position, position);
		AppRun.runUntil(album, a -> a.findViewById(R.id.picture_detail_view_pager) != null
				&& caption(a.findViewById(R.id.picture_detail_view_pager)) != null, 10000);
		return album.findViewById(R.id.picture_detail_view_pager);
	}

	/** The "+" of the albums: the new album's first step. */
	private static Activity newAlbum(Activity gallery) {
		gallery.findViewById(R.id.toolbar_right_icon).performClick();
		Activity create = AppRun.runUntil(gallery, a -> a instanceof CreateAlbumActivity, 5000);
		assertEquals("New album: name", text(create, R.id.toolbar_title));
		return create;
	}

	/**
	 * Taps the wizard's bottom button (a second after the last tap) and lets the step answer:
	 * gives the newest activity.
	 */
	private static Activity next(Activity create) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		String title = text(create, R.id.toolbar_title);
		int toasts = ShadowToast.shownToastCount();
		create.findViewById(R.id.bottom_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return AppRun.runUntil(create, a -> a != create || !text(a, R.id.toolbar_title).equals(title)
				|| ShadowToast.shownToastCount() > toasts, 5000);
	}

	/** Sets the publication date through its date picker, which opens on today. */
	private static void setDate(Activity create) {
		create.findViewById(R.id.publication_date_image_view).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
				text(create, R.id.publication_date_edit_text));
	}

	/**
	 * A photo of the size a camera takes (the code counts a cover's size in whole KB, and takes
	 * none of 0): the image enlarged twenty times, as a JPEG file; gives its path.
	 */
	private static String cameraPhoto(String image) throws IOException {
		Bitmap small = BitmapFactory.decodeFile(IMAGES + image);
		File photo = File.createTempFile("camera", ".jpg");
		try (OutputStream out = new FileOutputStream(photo)) {
			Bitmap.createScaledBitmap(small, small.getWidth() * 20, small.getHeight() * 20, true)
					.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return photo.getPath();
	}

	/** The picker's answer: the photos chosen. */
	private static Intent picked(ClipData photos) {
		Intent picked = new Intent();
		picked.setClipData(photos);
		return picked;
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps the view and gives the intent that the app then sent to another app. */
	private static Intent chosen(Activity activity, int id) {
		AppRun.sent.clear();
		activity.findViewById(id).performClick();
		AppRun.runUntil(activity, a -> !AppRun.sent.isEmpty(), 5000);
		Intent chooser = AppRun.sent.get(0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser;
	}

	/** Opens the drawer and turns the switch of that label on. */
	private static void switchOn(Activity activity, String label) {
		ListView menu = AppRun.openDrawer(activity).findViewById(R.id.main_drawer_menu_list);
		for (int i = 0; i < menu.getCount(); i++) {
			menu.setSelection(i);
			shadowOf(Looper.getMainLooper()).idle();
			View row = menu.getChildAt(i - menu.getFirstVisiblePosition());
			if (text(row, R.id.title).equals(label)) {
				if (!((Checkable) row.findViewById(R.id.sync_switch)).isChecked()) {
					row.findViewById(R.id.sync_switch).performClick();
				}
				assertTrue(((Checkable) row.findViewById(R.id.sync_switch)).isChecked());
				return;
			}
		}
		throw new AssertionError("no switch " + label);
	}

	/** Whether the grid has items and every cell's image came (none is loading any more). */
	private static boolean loaded(GridView grid) {
		if (grid == null || grid.getCount() == 0 || grid.getChildCount() == 0) return false;
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (grid.getChildAt(i).findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE) return false;
		}
		return true;
	}

	private static String titles(Activity gallery) {
		GridView grid = gallery.findViewById(R.id.albums_list_grid_view);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < grid.getChildCount(); i++) {
			titles.append(text(grid.getChildAt(i), R.id.albums_grid_item_title)).append('\n');
		}
		return titles.toString();
	}

	/** The page of the pager that shows, once it is laid out where the pager has scrolled to. */
	private static View page(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page.getLeft() == pager.getScrollX() && page.getWidth() > 0) return page;
		}
		return null;
	}

	/** The caption that the shown page has faded in, or null while there is none. */
	private static String caption(ViewPager pager) {
		View page = page(pager);
		TextView caption = page == null ? null : page.findViewById(R.id.picture_detail_item_description);
		return caption == null || caption.getAlpha() < 1 ? null : caption.getText().toString();
	}

	private static ImageView shown(ViewPager pager) {
		return page(pager).findViewById(R.id.picture_detail_item_image);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void assertShows(String image, GridView grid, int position) {
		assertShows(image, (ImageView) grid.getChildAt(position).findViewById(R.id.albums_grid_item_image));
	}

	/** Asserts that the view shows the image file (its middle's colour, at any size). */
	private static void assertShows(String image, ImageView view) {
		Drawable drawable = view.getDrawable();
		assertTrue(view + " shows " + drawable, drawable instanceof BitmapDrawable);
		assertShows(image, ((BitmapDrawable) drawable).getBitmap());
	}

	private static void assertShows(String image, Bitmap shown) {
		Bitmap expected = BitmapFactory.decodeFile(IMAGES + image);
		assertEquals(expected.getWidth() * shown.getHeight(), shown.getWidth() * expected.getHeight(), shown.getWidth());
		int want = expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
		int got = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
		assertTrue(image + ": " + Integer.toHexString(want) + " but " + Integer.toHexString(got),
				Math.abs(Color.red(want) - Color.red(got)) < 12 && Math.abs(Color.green(want) - Color.green(got)) < 12
						&& Math.abs(Color.blue(want) - Color.blue(got)) < 12);
	}
}
