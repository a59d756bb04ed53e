/*
 * Tests the more-apps screen. The main screen's button opens it with one row per resource app, a
 * row's download button opens the app link as a view intent, and a thumbnail shows the fetched
 * image or stays empty. Thumbnails come from a local JDK HttpServer on a free port, so each fetch
 * goes over a real socket.
 */
package com.quaririx.radio.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TableLayout;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class MoreAppsListTest extends RadioScreenTest {
	@Test
	public void buttonOpensTheAppsAndDownloadOpensTheLink() {
		activity.findViewById(R.id.moreApps).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		// Robolectric records the started intent but doesn't launch it, so the screen is built
		// from that intent here.
		MoreAppsList screen = Robolectric.buildActivity(MoreAppsList.class, opened).setup().get();
		TableLayout apps = screen.findViewById(R.id.moreAppsTable);
		assertEquals(2, apps.getChildCount());
		MoreAppItemView second = (MoreAppItemView) apps.getChildAt(1);
		assertEquals("Example App Two", second.getName());

		second.downloadButton.performClick();
		Intent link = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://example.com/apps/app-two", link.getDataString());
	}

	@Test
	public void thumbnailShowsTheFetchedImageOrStaysEmpty() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 3x2 image, so the width and height checks show this exact image was decoded.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		// Port 0 picks a free port, and backlog 0 uses the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/app.png", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.createContext("/chunked.png", exchange -> {
			// Length 0 makes HttpServer send a chunked body without Content-Length, so the fetch
			// must not depend on a declared size.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		String address = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			// The constructor fetches the thumbnail before it returns, so the drawable can be
			// checked at once.
			MoreAppItemView fetched = new MoreAppItemView(RuntimeEnvironment.getApplication(), "App", "Line",
					address + "/app.png", address + "/link", false);
			BitmapDrawable image = (BitmapDrawable) fetched.thumbnail.getDrawable();
			assertEquals(3, image.getBitmap().getWidth());
			assertEquals(2, image.getBitmap().getHeight());

			MoreAppItemView unsized = new MoreAppItemView(RuntimeEnvironment.getApplication(), "App", "Line",
					address + "/chunked.png", address + "/link", false);
			assertEquals(3, ((BitmapDrawable) unsized.thumbnail.getDrawable()).getBitmap().getWidth());

			// No context handles /missing.png, so the server answers 404 and the thumbnail gets no
			// drawable.
			MoreAppItemView missing = new MoreAppItemView(RuntimeEnvironment.getApplication(), "App", "Line",
					address + "/missing.png", address + "/app.png", false);
			assertNull(missing.thumbnail.getDrawable());
		} finally {
			server.stop(0);
		}
	}
}
