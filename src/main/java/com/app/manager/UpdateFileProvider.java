/*
 * Subclasses FileProvider without adding or changing any behaviour.
 */
package com.app.manager;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {

}
