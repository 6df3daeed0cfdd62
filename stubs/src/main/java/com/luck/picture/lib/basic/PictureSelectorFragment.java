// Stand-in for PictureSelector (com.luck.picture.lib): starts the system picker (ACTION_GET_CONTENT) or camera
// (ACTION_IMAGE_CAPTURE), copies what it returns into the cache folder and reports it as LocalMedia.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorFragment extends Fragment {
    OnResultCallbackListener<LocalMedia> listener;
    boolean camera;
    int chooseMode;
    int maxSelectNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (savedInstanceState != null) return;
        Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : new Intent(Intent.ACTION_GET_CONTENT)
                .setType(chooseMode == SelectMimeType.TYPE_IMAGE ? "image/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<LocalMedia> result = new ArrayList<>();
        try {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (camera) {
                    // The intent carries no EXTRA_OUTPUT, so the camera returns only a small
                    // thumbnail bitmap in the data extra. The file written here is therefore that
                    // thumbnail, not the full-size photo the real library saves.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if (bitmap != null) {
                        File file = newFile(0);
                        try (OutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        }
                        result.add(new LocalMedia(file.getAbsolutePath()));
                    }
                } else {
                    ClipData clip = data.getClipData();
                    int count = clip == null ? (data.getData() == null ? 0 : 1) : Math.min(clip.getItemCount(), maxSelectNum);
                    for (int i = 0; i < count; i++) {
                        result.add(copy(clip == null ? data.getData() : clip.getItemAt(i).getUri(), i));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            result.clear();
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (result.isEmpty()) listener.onCancel(); else listener.onResult(result);
    }

    private File newFile(int index) {
        File dir = new File(requireContext().getCacheDir(), "picture");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
    }

    /**
     * In this stub, getRealPath of the result points at this cache copy, not at the original media
     * file as in the real library.
     */
    private LocalMedia copy(Uri uri, int index) throws IOException {
        File file = newFile(index);
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return new LocalMedia(file.getAbsolutePath());
    }
}
