/*
 * Runs picture comprehension end to end from the mine screen. The empty history screen opens
 * PicComprehendActivity, and the select button fires a content picker. The test writes a solid red
 * 40×20 PNG to the cache directory and returns its file URI as the picker's result. The
 * description must then show on screen, appear in the history screen's adapter, and be stored in
 * the database with a path to a file that exists. NATIVE graphics mode makes Robolectric decode
 * real pixels, which the size and colour in the description depend on.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cynemex.ai15.AppTestBase;
import com.cynemex.ai15.database.DatabaseSingle;
import com.cynemex.ai15.database.entity.PicComprehendHistoryBean;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** Picture comprehension from its history screen, opened from the mine screen; the description is shown, saved and listed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicComprehendTest extends AppTestBase {
    @Test
    public void pickedPictureIsDescribedSavedAndListed() throws Exception {
        login();
        MineNewActivity mine = openMine();
        click(mine.viewBinding.picComprehend);
        PicComprehendHistoryRecordActivity h = (PicComprehendHistoryRecordActivity) nextActivity(mine);
        // The history loads asynchronously, so the test waits until it shows as empty.
        waitFor(() -> h.viewBinding.emptyView.getVisibility() == View.VISIBLE);
        click(h.viewBinding.btnCreate);
        // Create finishes the history screen, but the reference to it is kept, because its adapter
        // is checked later.
        assertTrue(h.isFinishing());
        PicComprehendActivity p = (PicComprehendActivity) nextActivity(h);
        while (shadowOf(p).getNextStartedActivityForResult() != null) ;
        // With earlier for-result starts cleared by the loop above, the first queued entry after
        // this click is the picker.
        click(p.viewBinding.btnSelect);
        waitFor(() -> shadowOf(p).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(pick.toString(), Intent.ACTION_GET_CONTENT, pick.getAction());
        // The image is wider than it is tall and every pixel is red, so the description must call
        // it a landscape picture of 40×20 pixels with a red tint.
        BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 20; y++) img.setRGB(x, y, Color.RED.getRGB());
        File f = new File(p.getCacheDir(), "red.png");
        ImageIO.write(img, "png", f);
        // Delivers the file URI as a successful picker result, as if the user had picked the
        // image.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        waitFor(() -> text(p.viewBinding.tvResult).contains("像素"));
        String result = text(p.viewBinding.tvResult);
        assertTrue(result, result.startsWith("这是一张40×20像素的横图") && result.contains("偏红色"));
        // The finished history screen's adapter still receives the new record.
        waitFor(() -> h.getHistoryAdapter().getItemCount() == 1);
        assertEquals(result, h.getHistoryAdapter().getList().get(0).result);
        assertEquals(View.GONE, h.viewBinding.emptyView.getVisibility());
        List<PicComprehendHistoryBean> saved = DatabaseSingle.getInstance().db.creationPicComprehendDao().getHistoryList();
        assertEquals(1, saved.size());
        // The stored path must point to a file on disk.
        assertTrue(new File(saved.get(0).path).exists());
    }
}
