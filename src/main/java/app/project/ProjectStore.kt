/*
 * Manages project templates kept as zip files and the editable copies unpacked from them. It also
 * serves several unrelated roles through five untyped fields, and what those fields hold depends
 * on which constructor built the object. In the catalogue role, load and observe fill two state
 * flows from the template folder of FILES storage and the editor folder of CACHE storage. In that
 * role createProjectFromTemplate unpacks a zip and writes session.json beside it, and packProject
 * builds a zip back from a project folder with its images and local fonts. The other roles are a
 * frame-awaiter registry, per-paragraph text intrinsics built from an AnnotatedString, caret
 * positioning over an android.text.Layout with bidi text, and a keyed state map. Each method casts
 * the fields to the types its own role expects, so calling it on a store built for another role
 * fails at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.project

import app.core.getAbsolutePathOf
import app.core.listFiles
import app.core.readBytes
import app.action.StateHolder
import app.ui.AwaiterCancellation
import android.os.FileObserver
import android.text.Layout
import android.text.TextUtils
import app.compat.StateSnapshotProvider
import androidx.collection.MutableObjectList
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.ui.text.ParagraphIntrinsicInfo
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.LayoutHelper.BidiRun
import androidx.compose.ui.text.android.getLineForOffset
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.internal.throwIllegalArgumentException
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import app.storage.StorageType
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.Bidi
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import template.ProjectImageAssetUsage
import template.TemplateProjectInfo
import template.TemplateProjectInitialParams
import template.TemplateProjectSession
import template.TemplateTempProjectInfo
import app.editor.BoundedOffset
import app.editor.DetailUpdater
import app.editor.ProjectFontZipBundle
import app.editor.ProjectFontZipEntry
import app.editor.collectUserFontIds
import app.editor.parseFontInfo
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class ProjectStore:ParagraphIntrinsics {
    /**
     * Depending on the constructor this holds one of several things: ids of templates being
     * opened, the first recorded failure of the awaiter registry (null until one occurs), the
     * state map, the AnnotatedString, or the Layout read by the bidi methods.
     */
    @JvmField var loadingIds:Any? = null
    /**
     * Holds the writable template flow, the awaiter counter, an empty map in the state-map role,
     * the placeholder list, or the per-paragraph Bidi cache.
     */
    @JvmField var mutableTemplates:Any? = null
    /**
     * Holds the read-only template flow, the lock object for the awaiter methods, a map of state
     * flows, the lazy minimum width, or the BooleanArray marking analyzed paragraphs.
     */
    @JvmField var templates:Any? = null
    /**
     * Holds the writable project flow, the awaiters waiting for dispatch, a second map of state
     * flows, the lazy maximum width, or the reusable char buffer for bidi analysis.
     */
    @JvmField var mutableProjects:Any? = null
    /**
     * Holds the read-only project flow, the spare awaiter list swapped in by dispatchAwaiters, a
     * StateSnapshotProvider, the ParagraphIntrinsicInfo list, or the sorted paragraph end offsets.
     */
    @JvmField var projects:Any? = null

    /**
     * Mode 3 builds the awaiter registry with a zero counter, an empty pending list and an empty
     * spare list. Any other mode builds the catalogue role with empty flows.
     */
    constructor(mode:Int){
        when(mode){
            3 -> {
                templates=Any()
                mutableTemplates=AtomicInt(0)
                mutableProjects=MutableObjectList<Any?>()
                projects=MutableObjectList<Any?>()
            }
            else -> {
                // These are project ids currently being created from templates; refreshProjects
                // neither lists nor deletes their editor folders.
                loadingIds=LinkedHashSet<String>()
                val templateFlow=MutableStateFlow<Any?>(emptyList<Any?>())
                mutableTemplates=templateFlow
                templates=templateFlow.asStateFlow()
                val projectFlow=MutableStateFlow<Any?>(emptyList<Any?>())
                mutableProjects=projectFlow
                projects=projectFlow.asStateFlow()
            }
        }
    }

    /**
     * The initial values are copied, so later putState calls don't write into the caller's map;
     * both flow maps start empty.
     */
    constructor(initialState:Map<String,Any?>){
        loadingIds=initialState.toMutableMap()
        mutableTemplates=LinkedHashMap<String,Any?>()
        templates=LinkedHashMap<String,Any?>()
        mutableProjects=LinkedHashMap<String,Any?>()
        projects=StateSnapshotProvider(1,this)
    }

    constructor(
        annotatedString:AnnotatedString,
        style:TextStyle,
        placeholders:List<Range<Placeholder>>,
        density:Density,
        fontFamilyResolver:FontFamily.Resolver,
    ){
        // The text is kept in loadingIds and the placeholders in mutableTemplates, and later code
        // in this constructor reads the placeholders back from that field.
        loadingIds=annotatedString
        mutableTemplates=placeholders
        // These lazies are not synchronized. `minIntrinsicWidth` and `maxIntrinsicWidth` read them:
        // the widest paragraph's min and max intrinsic width, 0 with no paragraphs.
        templates=lazy(LazyThreadSafetyMode.NONE){ (projects as List<ParagraphIntrinsicInfo>).maxOfOrNull { it.intrinsics.minIntrinsicWidth } ?: 0f }
        mutableProjects=lazy(LazyThreadSafetyMode.NONE){ (projects as List<ParagraphIntrinsicInfo>).maxOfOrNull { it.intrinsics.maxIntrinsicWidth } ?: 0f }
        val defaultStyle=style.paragraphStyle
        val paragraphStyles=annotatedString.paragraphStyles
        val text=annotatedString.text
        // Sorting by start is what the stack walk relies on, because a range can only nest inside
        // one that began at or before it.
        val ranges:List<Range<ParagraphStyle>> = if(paragraphStyles!=null) paragraphStyles.sortedWith(compareBy { it.start }) else emptyList()
        // 将可能嵌套的段落样式拆分为互不重叠的区间
        val normalized=ArrayList<Range<ParagraphStyle>>()
        // The stack holds the nested styles still in effect, and lastOffset is how far output has
        // reached. For example, with text length 10, A=[0,6) and B=[2,4), the walk emits A[0,2),
        // A+B[2,4), A[4,6), then the default style on [6,10).
        val stack=ArrayDeque<Range<ParagraphStyle>>()
        var lastOffset=0
        for(i in 0 until ranges.size){
            val range=ranges[i]
            val current=defaultStyle.merge(range.item)
            val start=range.start
            val end=range.end
            if(start>end){throwIllegalArgumentException("Reversed range is not supported")}
            // Before the next range opens, the text between lastOffset and its start is emitted.
            // It goes to the innermost open style up to start if that style still covers it,
            // otherwise up to that style's end, popping every range that ends there.
            while(lastOffset<start&&!stack.isEmpty()){
                val top=stack.last()
                if(start<top.end){
                    normalized.add(Range(top.item,lastOffset,start))
                    lastOffset=start
                    continue
                }
                normalized.add(Range(top.item,lastOffset,top.end))
                lastOffset=top.end
                while(!stack.isEmpty()&&lastOffset==stack.last().end){stack.removeLast()}
            }
            // A gap that no open range covers gets the default paragraph style.
            if(lastOffset<start){
                normalized.add(Range(defaultStyle,lastOffset,start))
                lastOffset=start
            }
            val top=stack.lastOrNull()
            if(top!=null){
                // When the new range has the same span as the innermost open range, the two styles
                // merge into one entry instead of nesting.
                if(top.start==start&&top.end==end){
                    stack.removeLast()
                    stack.addLast(Range(top.item.merge(current),start,end))
                }else if(top.start==top.end){
                    normalized.add(Range(top.item,top.start,top.end))
                    stack.removeLast()
                    stack.addLast(Range(current,start,end))
                }else{
                    // Otherwise the new range must end inside the open one; a range that starts
                    // inside another and ends past it throws, so paragraph styles may only nest or
                    // be disjoint.
                    if(top.end<end){throw IllegalArgumentException()}
                    stack.addLast(Range(top.item.merge(current),start,end))
                }
            }else{
                stack.addLast(Range(current,start,end))
            }
        }
        // The ranges still open are closed innermost first, each up to its own end.
        while(lastOffset<=text.length&&!stack.isEmpty()){
            val top=stack.last()
            val end=top.end
            normalized.add(Range(top.item,lastOffset,end))
            while(!stack.isEmpty()&&end==stack.last().end){stack.removeLast()}
            lastOffset=end
        }
        if(lastOffset<text.length){normalized.add(Range(defaultStyle,lastOffset,text.length))}
        // Empty text with no paragraph styles still yields one empty paragraph, so the info list
        // always has at least one entry.
        if(normalized.isEmpty()){normalized.add(Range(defaultStyle,0,0))}
        val infos=ArrayList<ParagraphIntrinsicInfo>(normalized.size)
        for(i in 0 until normalized.size){
            val range=normalized[i]
            val start=range.start
            val end=range.end
            val paragraphText=if(start!=end) text.substring(start,end) else ""
            // The annotations of this slice are kept, except paragraph styles, which the range
            // already carries.
            val annotations=annotatedString.subSequence(start,end).annotations?.filter { it.item !is ParagraphStyle } ?: emptyList()
            val paragraph=AnnotatedString(paragraphText,annotations)
            var paragraphStyle=range.item
            // 未指定文字方向时沿用默认段落样式的方向
            if(paragraphStyle.textDirection==TextDirection.Unspecified){
                paragraphStyle=ParagraphStyle(
                    paragraphStyle.textAlign,
                    defaultStyle.textDirection,
                    paragraphStyle.lineHeight,
                    paragraphStyle.textIndent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.textMotion,
                )
            }
            // The paragraph's own style is merged over the default one, and the span style of the
            // whole text applies to every paragraph.
            val paragraphTextStyle=TextStyle(style.spanStyle,defaultStyle.merge(paragraphStyle))
            val spanStyles=paragraph.annotations ?: emptyList()
            val allPlaceholders=mutableTemplates as List<Range<Placeholder>>
            val paragraphPlaceholders=ArrayList<Range<Placeholder>>(allPlaceholders.size)
            for(j in 0 until allPlaceholders.size){
                val placeholder=allPlaceholders[j]
                val placeholderStart=placeholder.start
                val placeholderEnd=placeholder.end
                // A placeholder that touches this paragraph must lie wholly inside it, and its
                // offsets are rebased to the paragraph; for example, [6,7) in paragraph [4,10)
                // becomes [2,3).
                if(intersect(start,end,placeholderStart,placeholderEnd)){
                    if(start>placeholderStart||placeholderEnd>end){throwIllegalArgumentException("placeholder can not overlap with paragraph.")}
                    paragraphPlaceholders.add(Range(placeholder.item,placeholderStart-start,placeholderEnd-start))
                }
            }
            // Each paragraph gets its own Android intrinsics, which minIntrinsicWidth,
            // maxIntrinsicWidth and hasStaleResolvedFonts combine.
            val intrinsics=AndroidParagraphIntrinsics(paragraphText,paragraphTextStyle,spanStyles,paragraphPlaceholders,fontFamilyResolver,density)
            infos.add(ParagraphIntrinsicInfo(intrinsics,start,end))
        }
        projects=infos
    }

    /**
     * All five fields stay null until the properties below are set, and reading one earlier fails
     * at the cast.
     */
    constructor()

    // The store made by the no-argument constructor holds the app state MainApp fills in: the
    // settings holder, the activation flag and the device id. They live in the same five fields.
    var stateHolder:StateHolder
        get()=loadingIds as StateHolder
        set(value){loadingIds=value}
    var mutableActivated:MutableStateFlow<Boolean>
        get()=mutableTemplates as MutableStateFlow<Boolean>
        set(value){mutableTemplates=value}
    var activated:StateFlow<Boolean>
        get()=templates as StateFlow<Boolean>
        set(value){templates=value}
    var mutableDeviceId:MutableStateFlow<String>
        get()=mutableProjects as MutableStateFlow<String>
        set(value){mutableProjects=value}
    var deviceId:StateFlow<String>
        get()=projects as StateFlow<String>
        set(value){projects=value}

    /** Watches template/ for the store made by `ProjectStore(2)`; see [observe]. */
    private var templateObserver:FileObserver?=null

    /** 首次从磁盘读取模板与未关闭的编辑项目。 */
    fun load() {
        refreshTemplates()
        refreshProjects()
    }

    /**
     * Keeps [templates] in step with template/: any zip created, written, moved or deleted there,
     * by this app or another path, refreshes the list.
     */
    fun observe() {
        // A second call while an observer exists does nothing, so at most one observer watches the
        // folder.
        if(templateObserver!=null){return}
        val dir=File(getAbsolutePathOf(StorageType.FILES,"template")).apply { mkdirs() }
        // The mask covers creates, finished writes, deletions and both halves of a rename; an edit
        // in progress is only seen once the writer closes the file.
        val mask=FileObserver.CREATE or FileObserver.CLOSE_WRITE or FileObserver.DELETE or FileObserver.MOVED_FROM or FileObserver.MOVED_TO
        val observer=object:FileObserver(dir.absolutePath,mask){
            override fun onEvent(event:Int,path:String?){
                // onEvent runs on FileObserver's own thread. Only names ending in .zip count, so
                // importTemplate's .zip.tmp file triggers nothing until it is moved into place.
                if(path!=null&&path.endsWith(".zip")){refreshTemplates()}
            }
        }
        templateObserver=observer
        observer.startWatching()
    }

    /** 将会话信息写入 session.json。 */
    fun saveSession(
        tempId:String,
        projectId:String,
        isCloudProject:Boolean=false,
        communityId:String?=null,
        initialParams:TemplateProjectInitialParams?=null,
    ) {
        // A null communityId is dropped from the object by org.json's put, and readSession reads
        // the missing key back as null. Each call overwrites the whole file.
        val root=JSONObject()
        // When `initialParams` is absent, an explicit null is written.
        with(root){put("tempId",tempId);put("projectId",projectId);put("isCloudProject",isCloudProject);put("communityId",communityId);if(initialParams!=null){val p=JSONObject();p.put("name",initialParams.name);p.put("canvasWidth",initialParams.canvasWidth);p.put("canvasHeight",initialParams.canvasHeight);put("initialParams",p)}else{put("initialParams",JSONObject.NULL)}}
        val json=root.toString(2)
        // This writes into projectDir(tempId), which must already exist; createProjectFromTemplate
        // creates it before calling.
        File(projectDir(tempId),"session.json").writeText(json)
    }

    /**
     * 重命名: the template zip's project.json gets [name] as its file_info name (the title the list
     * shows); the other entries are copied unchanged. A missing zip changes nothing.
     */
    fun renameTemplate(projectId:String,name:String) {
        val path="template/$projectId.zip"
        val bytes=readBytes(StorageType.FILES,path) ?: return
        val out=java.io.ByteArrayOutputStream()
        // The archive is rebuilt in memory entry by entry, and each new entry carries only its
        // name, so timestamps and other entry fields are not copied.
        ZipOutputStream(out).use { zip ->
            ZipInputStream(bytes.inputStream()).use { input ->
                while(true){
                    val entry=input.nextEntry ?: break
                    var data=input.readBytes()
                    if(!entry.isDirectory&&entry.name.replace('\\','/')=="project.json"){
                        // If project.json isn't valid JSON, the exception leaves the method before
                        // anything is written back.
                        val json=JSONObject(String(data))
                        (json.optJSONObject("file_info") ?: JSONObject().also { json.put("file_info",it) }).put("name",name)
                        data=json.toString().toByteArray()
                    }
                    zip.putNextEntry(ZipEntry(entry.name))
                    zip.write(data)
                    zip.closeEntry()
                }
            }
        }
        // The whole archive is written back at once, then the list is refreshed so the new title
        // shows.
        app.core.writeBytes(StorageType.FILES,path,out.toByteArray())
        refreshTemplates()
    }

    /** 刷新磁盘上的模板数据与 [mutableTemplates]。 */
    // One refresh at a time: the observer's (a zip still being written) can't land after the writer's own.
    @Synchronized
    fun refreshTemplates() {
        // Each .zip becomes one entry whose id is the file name without .zip. Title and
        // description come from project.json, and a missing or unreadable entry just gives the
        // defaults.
        val templates=listFiles("template").filter { it.name.endsWith(".zip") }.map { file ->
            val templateName=file.name.removeSuffix(".zip")
            val bytes=readBytes(StorageType.FILES,"template/${file.name}")
            val infoJson=runCatching{readZipEntry(bytes,"project.json")}.getOrNull()?.let { String(it) }
            val (title,description)=parseProjectInfo(infoJson)
            // Canvas size comes from root.config.w and h with negatives clamped to 0, so
            // {"w":-5,"h":300} gives 0 by 300; missing or bad JSON gives 0 by 0.
            val canvasSize=if(infoJson.isNullOrBlank()) 0 to 0 else runCatching{val fi=JSONObject(infoJson);val root=fi.optJSONObject("root");val cfg=root?.optJSONObject("config");val w=cfg?.optInt("w",0)?:0;val h=cfg?.optInt("h",0)?:0;w.coerceAtLeast(0) to h.coerceAtLeast(0)}.getOrDefault(0 to 0)
            TemplateProjectInfo(
                templateName,
                title,
                description,
                "template/${file.name}",
                file.size,
                canvasSize.first,
                canvasSize.second,
                runCatching{readZipEntry(bytes,"preview.png")}.getOrNull()?.takeIf { it.isNotEmpty() },
            )
        }.sortedWith(compareBy{ a->a.name })
        (mutableTemplates as MutableStateFlow<Any?>).value=templates
    }

    /** 刷新磁盘上的项目数据与 [mutableProjects]。 */
    fun refreshProjects() {
        // Each folder in the editor cache is one open copy, and this pass both lists and prunes
        // them.
        val projectsDir=getEditorDir()
        val allProjectDirs=projectsDir.listFiles()?.filter { it.isDirectory }.orEmpty()
        val projects=mutableListOf<TemplateTempProjectInfo>()
        val removedProjects=mutableListOf<File>()

        for(projectDir in allProjectDirs){
            val tempId=projectDir.name
            val session=readSession(tempId)
            // A folder without a readable session.json is deleted.
            if(session==null){
                removedProjects+=projectDir
                continue
            }
            // Folders whose projectId is in loadingIds are skipped, so they are neither listed nor
            // deleted.
            if(!(loadingIds as LinkedHashSet<*>).contains(session.projectId)){
                // A copy that is invalid, or that matches its last saved history snapshot, is
                // deleted; only copies with unsaved edits are listed.
                if(!isValidProject(projectDir)||!hasUnsavedChanges(projectDir)){
                    removedProjects+=projectDir
                    continue
                }
                val projectJson=File(projectDir,"project.json").readText()
                val (title,description)=parseProjectInfo(projectJson)
                projects+=TemplateTempProjectInfo(
                    session.tempId,
                    session.projectId,
                    title,
                    description,
                )
            }
        }
        projects.sortBy { it.name }
        removedProjects.forEach { it.deleteRecursively() }
        (mutableProjects as MutableStateFlow<Any?>).value=projects
    }

    /** 从模板创建项目，并在完成后返回一个 [TemplateProjectSession]。*/
    @Synchronized
    fun createProjectFromTemplate(projectId:String):TemplateProjectSession?{
        // This shares the store's monitor with refreshTemplates, so the check and add below can't
        // interleave with another open of the same id.
        val loading=loadingIds as LinkedHashSet<String>
        // While the id is in the set, a repeat call returns null, so one template isn't opened
        // twice at once.
        if(loading.contains(projectId)){return null}
        loading+=projectId
        val templatePath="template/$projectId.zip"
        val templateBytes=readBytes(StorageType.FILES,templatePath)
        // The id is released, and the refresh drops the vanished zip from the list.
        if(templateBytes==null){
            loading-=projectId
            refreshTemplates()
            return null
        }
        // Each open gets a fresh random folder, so copies never share a directory.
        val tempId=UUID.randomUUID().toString()
        val session=TemplateProjectSession(tempId,projectId)
        projectDir(tempId).mkdirs()
        unzipProject(templateBytes,tempId)
        // The id stays in loadingIds on success. When the zip holds no history, the fresh copy has
        // no unsaved changes, and refreshProjects would otherwise delete it at once.
        saveSession(tempId,projectId)
        refreshProjects()
        return session
    }

    companion object{
        //解析根节点图片组件引用，仅收集 src+name。
        @JvmStatic
        fun collectImageNames(q:ProjectStore,map:LinkedHashMap<String,String>,c:JSONObject){if(c.optString("type","")=="image"){
            // Only an image whose config.src is free of '/' and '\' counts. A blank name becomes
            // 图片, and putIfAbsent keeps the first name met for a repeated src. Children are walked
            // depth first.
            val cfg=c.optJSONObject("config");val raw=cfg?.optString("src","");val src = raw?.takeIf { it.isNotBlank() && !it.any { ch -> ch=='/' || ch=='\\' } };if(src!=null){val n=c.optString("name","").trim();map.putIfAbsent(src,n.ifBlank { "图片" })}};val children=c.opt("children") as? JSONArray;if(children!=null){for(i in 0 until children.length()){children.optJSONObject(i)?.let{collectImageNames(q,map,it)}}}}

        //返回下一个可用的“未命名项目”序号名称。
        @JvmStatic
        fun nextUntitledName():String{val used=listFiles("template").filter { it.name.endsWith(".zip") }.mapNotNull{
        // Only titles of the form 未命名项目 plus digits give a number; other titles, including the
        // bare default, give none. For example, 未命名项目2 and 未命名项目7 give 未命名项目8, and no match gives
        // 未命名项目1.
        val t=parseProjectInfo(runCatching{readZipEntry(readBytes(StorageType.FILES,"template/${it.name}"),"project.json")}.getOrNull()?.let { String(it) }).first;if(t.startsWith("未命名项目")) t.removePrefix("未命名项目").takeIf { it.isNotBlank() && it.all { ch -> ch.isDigit() } }?.toIntOrNull() else null}
        return "未命名项目"+((used.maxOrNull()?:0)+1)}

        /**
         * The folder is created on every call, so callers always get an existing directory.
         */
        @JvmStatic
        fun getEditorDir():File=File(getAbsolutePathOf(StorageType.CACHE,"editor")).apply { mkdirs() }
        /**
         * Only the path is built; the folder may not exist yet.
         */
        @JvmStatic
        fun projectDir(tempId:String):File=File(getEditorDir(),tempId)

        //判断缓存中的项目是否包含 config。
        @JvmStatic
        fun isValidProject(dir:File):Boolean{val j=File(dir,"project.json").takeIf { it.exists() && it.isFile }?.readText()?.takeIf { it.isNotBlank() }?:return false
        // Valid means project.json exists, is not blank, and has a file_info object and a
        // root.config object; any parse error gives false.
        return runCatching{with(JSONObject(j)){getJSONObject("file_info");getJSONObject("root").getJSONObject("config")};true}.getOrDefault(false)}

        /** 读取会话文件，未找到或无法解析时返回 null。 */
        @JvmStatic
        fun readSession(tempId:String):TemplateProjectSession?{val dir=projectDir(tempId);val file=File(dir,"session.json");if(!file.exists()){return null};return runCatching{
        // projectId must be a JSON string, otherwise the thrown exception makes the result null.
        // tempId falls back to the folder name. initialParams defaults to 400 by 300 with each
        // side at least 1, so a canvasWidth of 0 reads as 1.
        with(JSONObject(file.readText())){val sessionTempId=optString("tempId",tempId);val projectId=opt("projectId");if(projectId !is String){throw wrongType("projectId","string",projectId)};TemplateProjectSession(sessionTempId,projectId,optBoolean("isCloudProject"),optString("communityId","").takeIf { it.isNotBlank() },optJSONObject("initialParams")?.let{p->TemplateProjectInitialParams(p.optString("name",""),p.optInt("canvasWidth",400).coerceAtLeast(1),p.optInt("canvasHeight",300).coerceAtLeast(1))})}}.getOrNull()}

        /** org.json's type-mismatch error (its own helper, JSON.typeMismatch, is not public). */
        private fun wrongType(key:String,type:String,value:Any?):JSONException=if(value==null) JSONException("Value at $key is null.") else JSONException("Value $value at $key of type ${value.javaClass.name} cannot be converted to $type")

        /** 解析项目入口信息，返回 名称 与 简介。 */
        @JvmStatic
        fun parseProjectInfo(json:String?):Pair<String,String> =if(json.isNullOrBlank()){"未命名项目" to ""}else{
        // Missing, blank or unparsable JSON, or a blank name, gives 未命名项目, and the description
        // defaults to empty.
        runCatching{val fi=JSONObject(json).optJSONObject("file_info");val title=fi?.optString("name","")?.ifBlank {"未命名项目"}?:"未命名项目";val desc=fi?.optString("description","")?:""; title to desc}.getOrDefault("未命名项目" to "")}

        /** 从一个 ZIP 字节数组中读取指定条目。 */
        @JvmStatic
        fun readZipEntry(bytes:ByteArray?,name:String):ByteArray?{
        // The result is the first non-directory entry whose name, with backslashes turned into
        // slashes, equals name exactly, so a leading slash makes it miss. Null bytes or no match
        // give null.
        if(bytes==null)return null;ZipInputStream(bytes.inputStream()).use{while(true){val e=it.nextEntry?:return null;if(!e.isDirectory&&e.name.replace('\\','/')==name){return it.readBytes()}}}}

        /** 将文件复制为 template/ 下的模板 zip，先写入临时文件再替换，可取消。 */
        @JvmStatic
        fun importTemplate(templateId:String,source:File,token:BoundedOffset):Boolean{
            val templatePath="template/$templateId.zip"
            // The copy goes to a .zip.tmp name, so the template list, which only reads .zip files,
            // never sees a half-written zip.
            val tempPath="template/$templateId.zip.tmp"
            val tempFile=File(getAbsolutePathOf(StorageType.FILES,tempPath))
            val targetFile=File(getAbsolutePathOf(StorageType.FILES,templatePath))
            tempFile.parentFile?.mkdirs()
            // A temp file left from an earlier run is removed first.
            if(tempFile.exists()){tempFile.delete()}
            FileInputStream(source).use { input ->
                FileOutputStream(tempFile,false).use { output ->
                    val buffer=ByteArray(8192)
                    // The file is copied in 8 KB chunks with a cancellation check before each
                    // read; on cancel the partial temp file is deleted and false returned.
                    while(true){
                        if(token.isOutside()){
                            output.flush()
                            output.fd.sync()
                            tempFile.delete()
                            return false
                        }
                        val read=input.read(buffer)
                        if(read<=0){
                            output.flush()
                            output.fd.sync()
                            break
                        }
                        output.write(buffer,0,read)
                    }
                }
            }
            // A cancel after the last chunk still discards the copy.
            if(token.isOutside()){
                tempFile.delete()
                return false
            }
            // If an existing template can't be deleted, it stays in place and the import returns
            // false.
            if(targetFile.exists()&&!targetFile.delete()){
                tempFile.delete()
                return false
            }
            // 重命名失败时退回到复制后删除
            if(!tempFile.renameTo(targetFile)){
                tempFile.copyTo(targetFile,true)
                tempFile.delete()
            }
            return true
        }

        /** 将 zip 内容解压到项目目录。 */
        @JvmStatic
        fun unzipProject(zipBytes:ByteArray,tempId:String){
        // Entry names get slashes as separators and lose leading slashes. Empty names, names
        // containing .., and any whose canonical path falls outside the project folder are
        // skipped.
        val dir=projectDir(tempId).canonicalFile;ZipInputStream(zipBytes.inputStream()).use{while(true){var e=it.nextEntry?:break;var path=e.name.replace('\\','/').trimStart('/');if(path.isEmpty()||path.contains("..")){continue};var file=File(dir,path).canonicalFile;if(!file.path.startsWith(dir.path)){continue};
        if(e.isDirectory){
            file.mkdirs()
            continue
        }else{
            file.parentFile?.mkdirs()
            file.writeBytes(it.readBytes())
            continue
        }}}}

        /** 判断项目内容是否与历史记录中最后保存的版本不同。 */
        @JvmStatic
        fun hasUnsavedChanges(dir:File):Boolean{
            // Without a project.json there is nothing to compare, so the result is false.
            val current=File(dir,"project.json").takeIf { it.exists() && it.isFile }?.readText()
            if(current==null){return false}
            val historyDir=File(dir,"history")
            var lastSaved:String?=null
            val historyJson=File(historyDir,"history.json").takeIf { it.exists() && it.isFile }?.readText()
            if(historyJson!=null){
                val lastSavedFile=runCatching{
                    JSONObject(historyJson).optString("lastSavedFile","").takeIf { it.isNotBlank() }
                }.getOrNull()
                // lastSavedFile must be a plain file name inside history/, so any value with a
                // separator or .. is ignored.
                if(lastSavedFile!=null&&!lastSavedFile.contains('/')&&!lastSavedFile.contains('\\')&&!lastSavedFile.contains("..")){
                    lastSaved=File(historyDir,lastSavedFile).takeIf { it.exists() && it.isFile }?.readText()
                }
            }
            // Without a saved snapshot the copy counts as unchanged; otherwise the raw texts are
            // compared, so a whitespace difference also counts as a change.
            if(lastSaved==null){return false}
            return current!=lastSaved
        }
    }

    /**
     * Zips the folder holding projectFile into dest: project.json, preview.png if given, the
     * images named in the tree, then each local font. token.isOutside() is checked between steps,
     * and the method returns false once it reports true; hi receives the progress text.
     */
    fun packProject(projectFile:File,dest:File,previewBytes:ByteArray?,hi:DetailUpdater,token:BoundedOffset):Boolean{
        if(token.isOutside()){return false}
        val projectJson=projectFile.readText()
        val root=projectFile.parentFile ?: return false
        hi.applyDetail("正在打包中")
        val isCancelled=token::isOutside
        val fontRoot=File(root.absolutePath)
        val usedFontIds=LinkedHashSet<String>()
        // Font ids are gathered from the component tree, and bad JSON just leaves the set empty.
        runCatching{JSONObject(projectJson).optJSONObject("root")?.let { collectUserFontIds(usedFontIds,it) }}
        val fontBundles=buildList<ProjectFontZipBundle> {
            for(id in usedFontIds){
                if(isCancelled()){break}
                val configFile=File(fontRoot,"fonts/$id/config.json").takeIf { it.exists() && it.isFile } ?: continue
                val configBytes=configFile.readBytes()
                val configJson=runCatching{JSONObject(String(configBytes))}.getOrNull()
                // Fonts without a readable config.json, or marked cloud, are not embedded.
                if(configJson==null||configJson.optBoolean("cloud")){continue}
                val fontName=configJson.optString("name","").trim().ifBlank { id }
                val entries=buildList<ProjectFontZipEntry> {
                    add(ProjectFontZipEntry("fonts/$id/config.json","fonts/$id/config.json",configBytes))
                    // Each font file that parseFontInfo lists is read into memory here, and files
                    // missing on disk are skipped.
                    for(info in parseFontInfo(configJson)){
                        if(isCancelled()){break}
                        // A font's files are stored under their ids.
                        File(fontRoot,"fonts/$id/${info.id}").takeIf { it.exists() && it.isFile }?.let {
                            add(ProjectFontZipEntry("fonts/$id/${info.id}","fonts/$id/${info.id}",it.readBytes()))
                        }
                    }
                }
                add(ProjectFontZipBundle(id,fontName,entries))
            }
        }
        if(token.isOutside()){return false}
        hi.applyDetail("正在打包中")
        val usedImages=LinkedHashMap<String,String>()
        runCatching{JSONObject(projectJson).optJSONObject("root")?.let { collectImageNames(this,usedImages,it) }}
        // Each distinct asset id appears once, labelled with the first component name found for
        // it.
        val images=usedImages.map{ProjectImageAssetUsage(it.key,it.value)}
        if(token.isOutside()){return false}
        dest.parentFile?.mkdirs()
        dest.outputStream().use{os->ZipOutputStream(os).use {os->
            hi.applyDetail("正在打包中")
            os.putNextEntry(ZipEntry("project.json"));os.write(projectJson.toByteArray());os.closeEntry()
            if(previewBytes!=null&&previewBytes.isNotEmpty()){
                hi.applyDetail("正在打包中")
                os.putNextEntry(ZipEntry("preview.png"));os.write(previewBytes);os.closeEntry()}
            // fold works as a loop that carries the project folder unchanged, and an asset missing
            // from assets/ is skipped rather than failing the pack.
            images.fold(root){p,u->if(token.isOutside()){return false};hi.applyDetail("正在保存“${u.elementName}”中");File(p,"assets/${u.assetId}").takeIf { it.exists() && it.isFile }?.let {
                os.putNextEntry(ZipEntry("assets/${u.assetId}"));it.inputStream().use{ input -> input.copyTo(os) };os.closeEntry()};p}
            for(bundle in fontBundles){
                if(token.isOutside()){return false}
                // A bundle's font files are written before its config.json, and progress counts
                // only the files, as in (2/3).
                val fontFiles=bundle.entries.filterNot{it.entryName.endsWith("/config.json")}
                var index=0
                for(f in fontFiles){index++;if(token.isOutside()){return false};hi.applyDetail("正在嵌入字体“${bundle.fontName}”($index/${fontFiles.size})");os.putNextEntry(ZipEntry(f.entryName));os.write(f.bytes!!);os.closeEntry()}
                for(f in bundle.entries){ if(f.entryName.endsWith("/config.json")){ if(token.isOutside()){return false};os.putNextEntry(ZipEntry(f.entryName));os.write(f.bytes!!);os.closeEntry() } }
            }
        }}
        return !token.isOutside()
    }

    /**
     * These overrides only apply to a store built from an AnnotatedString; the first read runs the
     * lazy over all paragraphs.
     */
    override val minIntrinsicWidth:Float get(){return ((templates as Lazy<*>).value as Number).toFloat()}
    /**
     * This is true if any paragraph's intrinsics report stale resolved fonts.
     */
    override val hasStaleResolvedFonts:Boolean get(){ return (projects as ArrayList<*>).any { s -> (s as ParagraphIntrinsicInfo).intrinsics.hasStaleResolvedFonts } }
    override val maxIntrinsicWidth:Float get(){return ((mutableProjects as Lazy<*>).value as Number).toFloat()}

    /**
     * Registers awaiter and returns a cancellation handle; if a failure was recorded earlier, the
     * awaiter fails at once and a no-op handle is returned.
     */
    fun subscribe(awaiter:FrameAwaiter<*>,onNewAwaiters:(() -> Unit)?):(Throwable?) -> Unit{
        val generation=Ref.IntRef()
        generation.element=-1
        var hasNewAwaiters=false
        synchronized(templates!!){
            val failure=loadingIds as Throwable?
            if(failure!=null){
                awaiter.fail(failure)
                return {}
            }
            // 低 27 位为等待者数量，其上 4 位为代数
            val counter=mutableTemplates as AtomicInteger
            var current:Int
            var next:Int
            do{
                current=counter.get()
                next=current+1
            }while(!counter.compareAndSet(current,next))
            // A count of exactly 1 means the list was empty, so only the first awaiter of a
            // generation triggers onNewAwaiters.
            hasNewAwaiters=(0x7ffffff and next)==1
            generation.element=next ushr 27 and 0xf
            (mutableProjects as MutableObjectList<Any?>).add(awaiter)
        }
        // The callback runs outside the lock, so other threads can subscribe while it runs.
        if(hasNewAwaiters&&onNewAwaiters!=null){
            try{
                onNewAwaiters()
            }catch(e:Throwable){
                synchronized(templates!!){
                    // Only the first failure is kept. Every pending awaiter fails with it, the
                    // list empties, and the counter moves to the next generation with a count of
                    // zero, so later subscribe calls fail immediately.
                    if(loadingIds as Throwable?==null){
                        loadingIds=e
                        val awaiters=mutableProjects as MutableObjectList<Any?>
                        val content=awaiters.content
                        val size=awaiters.size
                        for(i in 0 until size){(content[i] as FrameAwaiter<*>).fail(e)}
                        (mutableProjects as MutableObjectList<Any?>).clear()
                        val counter=mutableTemplates as AtomicInteger
                        var current:Int
                        do{
                            current=counter.get()
                        }while(!counter.compareAndSet(current,((current ushr 27 and 0xf)+1 and 0xf) shl 27))
                    }
                }
            }
        }
        // The handle receives the generation read under the lock.
        return AwaiterCancellation(awaiter,this,generation,11)
    }

    /** 交换等待者列表并推进代数，然后依次回调本轮的所有等待者。 */
    fun dispatchAwaiters(onAwaiter:(Any?) -> Unit){
        // Callbacks run inside the lock, so subscribe calls from other threads wait until the
        // whole batch is done.
        synchronized(templates!!){
            val current=mutableProjects as MutableObjectList<Any?>
            // The pending list and the spare swap roles; the spare was emptied at the end of the
            // previous dispatch.
            mutableProjects=projects as MutableObjectList<Any?>
            projects=current
            val counter=mutableTemplates as AtomicInteger
            var value:Int
            do{
                value=counter.get()
            }while(!counter.compareAndSet(value,((value ushr 27 and 0xf)+1 and 0xf) shl 27))
            val size=current.size
            for(i in 0 until size){onAwaiter(current.get(i))}
            current.clear()
        }
    }

    /** 按需分析并缓存指定段落的双向文本信息；单一方向时返回 null。 */
    fun analyzeBidi(paragraph:Int):Bidi?{
        // Expects loadingIds to hold the Layout, projects the paragraph end offsets, and
        // mutableTemplates and templates per-paragraph caches as long as the paragraph count.
        val layout=loadingIds as Layout
        val paragraphEnds=projects as ArrayList<*>
        val bidis=mutableTemplates as ArrayList<Bidi?>
        val analyzed=templates as BooleanArray
        if(analyzed[paragraph]){return bidis[paragraph]}
        // A paragraph spans from the previous paragraph's end to its own; for example, ends [5,12]
        // make paragraph 1 cover [5,12).
        val start=if(paragraph==0) 0 else (paragraphEnds[paragraph-1] as Number).toInt()
        val end=(paragraphEnds[paragraph] as Number).toInt()
        val length=end-start
        val buffer=mutableProjects as CharArray?
        val chars=if(buffer==null||buffer.size<length) CharArray(length) else buffer
        TextUtils.getChars(layout.text,start,end,chars,0)
        var bidi:Bidi?=null
        if(Bidi.requiresBidi(chars,0,length)){
            // The base direction follows the paragraph's layout direction, where -1 means right to
            // left.
            val flags=if(layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraph)))==-1) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
            bidi=Bidi(chars,0,null,0,length,flags)
            // A single run means the whole paragraph has one direction, so no Bidi is cached and
            // callers take the simple path.
            if(bidi.runCount==1){bidi=null}
        }
        bidis[paragraph]=bidi
        analyzed[paragraph]=true
        // Bidi 持有字符数组时不能再复用该缓冲区
        var reusable:CharArray?=chars
        // When a Bidi was made from a freshly allocated array, the old buffer is kept; if the Bidi
        // used the old buffer, the buffer is dropped. Without a Bidi, chars becomes the buffer.
        if(bidi!=null){
            val current=mutableProjects as CharArray?
            reusable=if(chars===current) null else current
        }
        mutableProjects=reusable
        return bidi
    }

    fun horizontalPosition(offset:Int,primary:Boolean):Float{
        val layout=loadingIds as Layout
        var position=offset
        // An offset past the end of its line is pulled back to the line end before measuring.
        val lineEnd=layout.getLineEnd(layout.getLineForOffset(offset))
        if(position>lineEnd){position=lineEnd}
        if(primary){return layout.getPrimaryHorizontal(position)}
        return layout.getSecondaryHorizontal(position)
    }

    /** 计算偏移量的水平位置；处于行首或行尾时按视觉顺序的方向段来确定。 */
    fun getHorizontalPosition(offset:Int,primary:Boolean,upstream:Boolean):Float{
        val layout=loadingIds as Layout
        // Only upstream offsets at a line start or end, other than 0 and the text length, take the
        // bidi path; all others are measured directly.
        if(!upstream){return horizontalPosition(offset,primary)}
        val line=layout.getLineForOffset(offset,upstream)
        val lineStart=layout.getLineStart(line)
        val lineEnd=layout.getLineEnd(line)
        if(offset!=lineStart&&offset!=lineEnd){return horizontalPosition(offset,primary)}
        if(offset==0||offset==layout.text.length){return horizontalPosition(offset,primary)}
        val paragraph=paragraphForOffset(offset,upstream)
        var isRtl=layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraph)))==-1
        // Trailing whitespace is left out of the line's bidi runs.
        val visibleEnd=lastVisibleEnd(lineEnd,lineStart)
        val paragraphOffset=paragraphStart(paragraph)
        val lineStartInParagraph=lineStart-paragraphOffset
        val lineEndInParagraph=visibleEnd-paragraphOffset
        val bidi=analyzeBidi(paragraph)
        val lineBidi=bidi?.createLineBidi(lineStartInParagraph,lineEndInParagraph)
        if(lineBidi!=null&&lineBidi.runCount!=1){
            val runCount=lineBidi.runCount
            // Run offsets from createLineBidi are relative to the line, so lineStart is added
            // back.
            val runs=Array(runCount){ BidiRun(lineBidi.getRunStart(it)+lineStart,lineBidi.getRunLimit(it)+lineStart,lineBidi.getRunLevel(it)%2==1) }
            val levels=ByteArray(lineBidi.runCount){ lineBidi.getRunLevel(it).toByte() }
            // After reordering, runs[0] is the leftmost run on screen and the last entry is the
            // rightmost.
            Bidi.reorderVisually(levels,0,runs,0,runCount)
            // At a line start the caret belongs against the run beginning at offset. The flipped
            // direction decides whether it goes to a line edge or to the start of the run to the
            // left or right.
            if(offset==lineStart){
                val index=runs.indexOfFirst { it.start==offset }
                val run=runs[index]
                if(primary||isRtl==run.isRtl){isRtl=!isRtl}
                if(index==0&&isRtl){return layout.getLineLeft(line)}
                if(index==runCount-1&&!isRtl){return layout.getLineRight(line)}
                if(isRtl){return layout.getPrimaryHorizontal(runs[index-1].start)}
                return layout.getPrimaryHorizontal(runs[index+1].start)
            }
            // Past the visible end, trailing whitespace is stepped back over so that a run ending
            // there can be found.
            val end=if(offset>visibleEnd) lastVisibleEnd(offset,lineStart) else offset
            val index=runs.indexOfFirst { it.end==end }
            val run=runs[index]
            if(!primary&&isRtl!=run.isRtl){isRtl=!isRtl}
            if(index==0&&isRtl){return layout.getLineLeft(line)}
            if(index==runCount-1&&!isRtl){return layout.getLineRight(line)}
            if(isRtl){return layout.getPrimaryHorizontal(runs[index-1].end)}
            return layout.getPrimaryHorizontal(runs[index+1].end)
        }
        // With one run on the line, the direction of the line's first character, compared with the
        // paragraph direction, picks the left or right line edge.
        val rtlCharAt=layout.isRtlCharAt(lineStart)
        if(primary||isRtl==rtlCharAt){isRtl=!isRtl}
        if(if(offset==lineStart) isRtl else !isRtl){return layout.getLineLeft(line)}
        return layout.getLineRight(line)
    }

    /**
     * Binary search runs over the sorted paragraph ends, and an offset equal to an end belongs to
     * the next paragraph unless upstream. For example, with ends [5,12], offset 7 gives 1, and
     * offset 5 gives 1, or 0 when upstream.
     */
    fun paragraphForOffset(offset:Int,upstream:Boolean):Int{
        val paragraphEnds=projects as ArrayList<Int>
        var index=paragraphEnds.binarySearch(offset)
        index=if(index<0) -(index+1) else index+1
        if(upstream&&index>0){
            val previous=index-1
            if(offset==paragraphEnds[previous]){return previous}
        }
        return index
    }

    fun paragraphStart(paragraph:Int):Int{
        if(paragraph==0){return 0}
        return ((projects as ArrayList<*>)[paragraph-1] as Number).toInt()
    }

    /** 从 [end] 向前跳过行尾空白字符，返回最后一个可见字符之后的位置。 */
    fun lastVisibleEnd(end:Int,start:Int):Int{
        var offset=end
        while(offset>start){
            val ch=(loadingIds as Layout).text[offset-1]
            // Skips space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F and U+3000.
            if(ch!=' '&&ch!='\n'&&ch!='\u1680'&&(ch<'\u2000'||ch>'\u200a'||ch=='\u2007')&&ch!='\u205f'&&ch!='\u3000'){
                return offset
            }
            offset--
        }
        return offset
    }

    /**
     * Records the value under k, then pushes it to the flow stored under k in either flow map, if
     * there is one.
     */
    fun putState(o:Any?,k:String){
        (loadingIds as LinkedHashMap<String,Any?>)[k] = o
        ((templates as LinkedHashMap<*,*>)[k] as MutableStateFlow<Any?>?)?.value = o
        ((mutableProjects as LinkedHashMap<*,*>)[k] as MutableStateFlow<Any?>?)?.value = o
    }
}
