package com.cyranor.camera.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyranor.camera.fragment.CameraPreviewFragment
import com.cyranor.cameralibrary.R
import com.cyranor.cameralibrary.databinding.ActivityCameraV2Binding

/** Hosts the recording screen CameraPreviewFragment; the intent's "id" is the script shown over the preview. */
class CameraV2Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCameraV2Binding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CameraPreviewFragment())
                .commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? CameraPreviewFragment
        if (fragment?.handleBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
