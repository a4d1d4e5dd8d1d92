/*
 * Serves lists of SortInfo templates and subtitle font colors from a singleton. Each list is
 * loaded from a JSON data file the first time it is requested and then kept in memory. The find
 * methods go through the getters, so a lookup also triggers the first load.
 */
package com.app.manager;

import com.google.gson.reflect.TypeToken;
import com.om.app.OmiApplication;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SortDataManager {

    private static volatile SortDataManager instance;

    List<SortInfo> workAssistantSorts = new ArrayList<>();
    List<SortInfo> sorts = new ArrayList<>();
    List<SortInfo> otherSorts = new ArrayList<>();
    List<TextBean> fontColors = new ArrayList<>();
    public static SortDataManager getInstance() {
        if (instance == null) {
            synchronized (SortDataManager.class) {
                if (instance == null) {
                    instance = new SortDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * promptId must not be null, because equals is called on it; returns the first match in file
     * order, or null.
     */
    public SortInfo findSortByPromptId( String promptId) {
        for(SortInfo sortInfo: getSorts()){
            if(promptId.equals(sortInfo.promptId)){
                return sortInfo;
            }
        }
        return null;
    }

    /**
     * Loads only while the list is empty, so a file with no entries is read again on every call;
     * the same holds for the other lazy getters.
     */
    public List<SortInfo> getOtherSorts() {
        if(otherSorts.isEmpty()){
            SortInfo sortInfo =  GsonUtils.jsonToBean(FileUtil.readJson(OmiApplication.getInstance(), "other_sort.data"),SortInfo.class);
            otherSorts.addAll(sortInfo.sorts);
        }
        return otherSorts;
    }


    public SortInfo findWorkAssistantSortByPromptId( String promptId) {
        for(SortInfo sortInfo: getWorkAssistantSorts()){
            if(promptId.equals(sortInfo.promptId)){
                return sortInfo;
            }
        }

        return null;
    }

    public List<TextBean> getFontColors() {
        if(fontColors.isEmpty()){
            String colors =  FileUtil.readJson(OmiApplication.getInstance(), "video_add_subtitles_font_color.data");
            // Each color string becomes a TextBean with its position in the list and false; a
            // missing or empty array leaves the list empty, so the file is read again next time.
            List<String> colorStrings = (List<String>) GsonUtils.buildGson().fromJson(colors,new TypeToken<List<String>>() {}.getType());
            if(colorStrings != null && !colorStrings.isEmpty()){
                for(int i=0;i<colorStrings.size();i++){
                    fontColors.add(new TextBean(colorStrings.get(i),i,false));
                }
            }
        }
        return fontColors;
    }


    public List<SortInfo> getWorkAssistantSorts() {
        if(workAssistantSorts.isEmpty()){
            SortInfo sortInfo =  GsonUtils.jsonToBean(FileUtil.readJson(OmiApplication.getInstance(), "work_assistant.data"),SortInfo.class);
            workAssistantSorts.addAll(sortInfo.sorts);
        }

        return workAssistantSorts;
    }


    /**
     * Matches on title only and returns the first match, or null.
     */
    public SortInfo findOtherSortByTitle(String title, String fileName) {
        for (SortInfo sortInfo : getOtherSorts()) {
            if (title.equals(sortInfo.title)) {
                return sortInfo;
            }
        }
        return null;
    }

    public List<SortInfo> getSorts() {
        if(sorts.isEmpty()){
            SortInfo sortInfo =  GsonUtils.jsonToBean(FileUtil.readJson(OmiApplication.getInstance(), "sort.data"),SortInfo.class);
            sorts.addAll(sortInfo.sorts);
        }
        return sorts;
    }


    // matches against the title of the other sorts
    public SortInfo findOtherSortByPromptId( String promptId) {
        return findOtherSortByTitle(promptId, "other_sort.data");

    }



    /** The writing template with this title, from the sorts or else the other sorts; null if none. */
    public SortInfo getSortInfo(String title) {
        // A title present in both lists resolves to the sorts entry, because the sorts are
        // searched first.
        for (SortInfo sortInfo : getSorts()) {
            if (title.equals(sortInfo.title)) {
                return sortInfo;
            }
        }
        return findOtherSortByTitle(title, "other_sort.data");
    }

}
