// Stand-in for FFmpegKitConfig: splits command lines like FFmpegKit does and points fontconfig at the font directories.
package com.arthenica.ffmpegkit;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FFmpegKitConfig {

    static volatile String fontconfigFile;

    private FFmpegKitConfig() {
    }

    /** Writes a fonts.conf naming the directories; ffmpeg runs with FONTCONFIG_FILE set to it. */
    public static void setFontDirectoryList(Context context, List<String> fontDirectoryPath, Map<String, String> fontNameMapping) {
        File conf = new File(new File(context.getCacheDir(), "fontconfig"), "fonts.conf");
        conf.getParentFile().mkdirs();
        try (Writer w = new FileWriter(conf)) {
            w.write("<?xml version=\"1.0\"?>\n<fontconfig>\n");
            // The fontNameMapping argument is ignored here, while FFmpegKit also writes each name
            // mapping into fonts.conf as a font family alias rule.
            for (String dir : fontDirectoryPath) {
                w.write("  <dir>" + dir + "</dir>\n");
            }
            w.write("</fontconfig>\n");
            fontconfigFile = conf.getAbsolutePath();
        } catch (IOException e) {
            android.util.Log.e("FFmpegKitConfig", "fonts.conf", e);
        }
    }

    /** Splits on spaces outside single or double quotes; the quotes are dropped. */
    public static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean inArg = false;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    cur.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArg = true;
            } else if (c == ' ') {
                if (inArg) {
                    args.add(cur.toString());
                    cur.setLength(0);
                    inArg = false;
                }
            } else {
                cur.append(c);
                inArg = true;
            }
        }
        if (inArg) {
            args.add(cur.toString());
        }
        return args.toArray(new String[0]);
    }
}
