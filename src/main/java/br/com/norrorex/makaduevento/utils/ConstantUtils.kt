/*
 * Shared constants: activity request codes, analytics and Facebook parameter names, intent-extra
 * keys, fragment tags, carousel and discussion type codes, shared-preference keys, and GUID-form
 * identifiers for media types, question types, a report reason and menu entries. Most are const,
 * while the request codes, supportUserId and emptyGUID are plain vals. Changing a preference key
 * leaves any values saved under the old key unreachable.
 */
package br.com.norrorex.makaduevento.utils

/**
 * Request codes must stay distinct, and codes used from a support Fragment must fit in 16 bits;
 * 4444 and 9997 to 9999 do.
 */
val NEW_POST_FOR_RESULT = 4444

val requestListTalksHappeningNow = 9997

val requestMakeQuestionShortcut = 9998

val requestGoogleSignIn = 9999

const val firebaseBundleParamClickedDate = "M_clicked_date"

const val firebaseBundleParamButtonName = "M_button_name"

const val firebaseEventButtonClick = "M_button_click"

/**
 * Day/month/year with 24-hour time: HH gives 0 to 23, and MM is the month while mm is minutes.
 */
const val firebaseDateFormat = "dd/MM/yyyy HH:mm:ss"

/**
 * Comma-separated list for the Graph request's fields parameter, naming the same four fields as
 * the constants below.
 */
const val facebookBundle = "id, name, email, picture"

const val facebookParameterFields = "fields"

const val facebookParameterId = "id"

const val facebookParameterName = "name"

const val facebookParameterEmail = "email"

const val facebookParameterPicture = "picture"

/**
 * public_profile is a login permission rather than a response field.
 */
const val facebookParameterPublicProfile = "public_profile"

/**
 * Intent extra keys: the sender's putExtra and the receiver's get call must use the same constant.
 */
const val keyUserIdChat = "userIdChat"

const val keyUserNameChat = "userNameChat"


const val intentBundleParamOriginScreen = "ParamOriginScreen"

const val keySponsorId = "sponsorId"

const val keyUserId = "userId"

const val keyPaperCategory = "paperCategory"

const val keyPaperSubCategory = "paperSubCategory"

const val keyOpenOnSchedule = "openOnSchedule"

const val keyEventId = "eventId"

const val keySpeakerId = "speakerId"

const val keyPaperId = "paperId"

const val keyTalkCategory = "talkCategory"

const val keyTalkId = "talkId"

val supportUserId = "6f3452e9-2b81-4e4a-b9ea-1a48a83fb50d"

const val keyTalkSubCategory = "talkSubCategory"

const val keyWebViewURL = "webViewUrl"

/**
 * Carousel type codes run 1 to 7 with no repeats, so each code selects one carousel kind.
 */
const val carrousselEventLinkType = 7

const val carrousselSponsorType = 6

const val carrousselGenericType = 5

const val carrousselSpeakerType = 4

const val carrousselInteractiveGroupType = 3

const val carrousselTalkType = 2

const val carrousselLibraryType = 1

const val keyOpenMyContent = "openMyContent"

const val keyOpenCamera = "keyOpenCamera"

const val keyCarouselId = "carouselId"

const val keyContentId = "contentId"

const val keyContentCategory = "contentCategory"

const val keyContentIsRoot = "contentRoot"

const val keyRunningInteractive = "runningInteractive"

const val keyContentUrl = "contentUrl"

/**
 * Discussion type codes; talk and paper must keep different values.
 */
const val discussionTalk = 1

const val discussionPaper = 2

const val keyDiscussionType = "discussionType"

const val keyDiscussionId = "discussionId"

const val keyPostBody = "postBody"

const val keyPostId = "postId"

const val keyPostMediaUrl = "postMediaUrl"

const val keyHamburguerItem = "hamburguerItem"

const val keyCurrentInteractiveGroup = "currentInteractiveGroup"

const val keyCurrentEvaluationSet = "currentEvaluationSet"

val emptyGUID = "00000000-0000-0000-0000-000000000000"

/**
 * Eight digits, two each for day and month and then four for the year, with no separators.
 */
const val HASH_DATE_FORMAT = "ddMMyyyy"

/**
 * The quoted T is a literal separator, and the pattern has no time zone or fractional seconds.
 */
const val RETROFIT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

const val DEEPLINK_WHATSAPP = "whatsapp://"

const val FRAG_SLIDE_VIEWER_COMPONENT = "frag_slide_view_component"

const val FRAG_VIDEO_VIEWER_VIEW = "frag_video_viewer_view"

const val FRAG_DISCUSSION_FORUM_COMPONENT = "frag_discussion_forum_component"

const val NORROREX_SHARED_PREFERENCES = "M_SP_PVT_KEYc00e0010-b229-4654-8755-4453ad97b931release"

/**
 * SocialLoginConsumerOnSuccess stores the user id under this key and getUserToken reads it back.
 */
const val NORROREX_SP_LOGGED_USER_TOKEN = "M_SP_LOGGED_USERc00e0010-b229-4654-8755-4453ad97b931release"

/**
 * getSelectedEventId reads this key and updateSelectedEvent writes it, including the empty string
 * from removeSelectedEvent.
 */
const val NORROREX_SP_EVENT_SELECTED_ID = "M_SP_EVENT_SELECTED_IDc00e0010-b229-4654-8755-4453ad97b931release"

const val MEDIA_TYPE_SLIDES = "a8b1cd34-0df7-42f1-a674-0d68fb6b45ae"

const val MEDIA_TYPE_VIDEO = "1cdad4f6-c170-4a4e-9674-f8c3382bddef"

const val MEDIA_TYPE_POSTER = "a0e5ea72-57f5-4441-8a6c-6c6580b0f041"

const val POST_REPORT_UNAPROPRIATE = "27a963e7-5fa7-4893-ad01-91c4fe3ded8e"

const val questionTypeChoice = "9b953f5b-7e77-446d-8856-88cbf9dedf12"

const val questionTypeNumerical = "a9df7e03-50b9-4a8d-9f9e-8971ad546412"

const val questionTypeText = "e94b8da8-9e67-4738-8d88-eb769942150d"

/**
 * Fragment tags must be unique, since a tag lookup returns the first fragment carrying it.
 */
const val FRAG_NOTIFICATION_VIEW = "frag_notification_view"

const val FRAG_ACCREDITAION_VIEW = "frag_accreditation_view"

const val FRAG_SEARCH_SCREEN = "frag_search_screen"

const val FRAG_FLOATING_BUTTON_MENU_VIEW = "frag_floating_button_menu_view"

const val FRAG_NAVIGATION_VIEW = "frag_navigation_view"

const val FRAG_GENERAL_INFO_VIEW = "frag_general_info_view"

const val FRAG_TALK_LIST_VIEW = "frag_talk_list_view"

const val FRAG_PAPERS_VIEW = "frag_papers_view"

const val FRAG_SCHEDULE_VIEW = "frag_schedule_view"

const val FRAG_TIMELINE_VIEW = "frag_timeline_view"

const val FRAG_SPEAKERS_VIEW = "frag_speakers_view"

const val FRAG_PARTICIPANTS_VIEW = "frag_participants_view"

const val FRAG_CONTENT_VIEW = "frag_content_view"

const val FRAG_CONTENT_CATEGORY_VIEW = "frag_content_category_view"

const val HAMB_ENTITY = "d1c9f94c-8c6f-4ace-9a79-f926f41fee3c"

const val HAMB_ALTER_EVENT = "3d7c4fdd-b55c-40e0-a2db-77ef663ac779"

const val HAMB_CONTENT = "869f24b9-413f-4f98-9fcb-1c68aa7fd32e"

const val HAMB_GENERAL_INFO = "3650deb5-a1e1-4d76-a7ed-cd76d238e67d"

const val HAMB_GENERAL_INFO_1 = "4f4a9814-5e18-4e28-bd8c-df8bba8187f2"

/**
 * GENERAL_INFO_1 to GENERAL_INFO_6 are aliases, not new values: each equals its HAMB_GENERAL_INFO
 * counterpart, so GENERAL_INFO_3 == HAMB_GENERAL_INFO_3.
 */
const val GENERAL_INFO_1 = HAMB_GENERAL_INFO_1

const val HAMB_GENERAL_INFO_2 = "923e0370-56a0-4194-b95e-425ee3fcaa45"

const val GENERAL_INFO_2 = HAMB_GENERAL_INFO_2

const val HAMB_GENERAL_INFO_3 = "cbe68b17-f1fa-4877-8e2a-565825bbe638"

const val GENERAL_INFO_3 = HAMB_GENERAL_INFO_3

const val HAMB_GENERAL_INFO_4 = "0a62e4c0-bddc-49e0-a7e0-8cc03343945f"

const val GENERAL_INFO_4 = HAMB_GENERAL_INFO_4

const val HAMB_GENERAL_INFO_5 = "69b24004-59b4-42c6-9474-dc67dc7878ae"

const val GENERAL_INFO_5 = HAMB_GENERAL_INFO_5

const val HAMB_GENERAL_INFO_6 = "9cfff7f9-fb88-42da-9513-0f5b57deb1eb"

const val GENERAL_INFO_6 = HAMB_GENERAL_INFO_6

/**
 * GENERAL_INFO_DEFAULT and the next three have no HAMB_ alias, and HAMB_REGULATION, HAMB_EVENT_MAP
 * and HAMB_FAQ below hold different values from GENERAL_INFO_REGULATION, GENERAL_INFO_MAP and
 * GENERAL_INFO_FAQ.
 */
const val GENERAL_INFO_DEFAULT = "21a8d7bf-697f-459c-ab9d-2424a13aedbe"

const val GENERAL_INFO_REGULATION = "5f4ca956-73bc-44c4-a3a5-f5ceecdc3f0b"

const val GENERAL_INFO_MAP = "e1c65555-5f70-411a-85dd-ca885ca0ab0f"

const val GENERAL_INFO_FAQ = "684f2716-09c2-4086-8274-33cd1a620309"

const val HAMB_ACCREDITATION = "41500fdf-811d-4005-9c24-055db3a365fb"

const val HAMB_SCHEDULE = "b6a66e0c-5e83-4d09-a79f-3a0bab8573a1"

const val HAMB_TIMELINE = "54f6b34a-b7ad-4a7c-a92a-aba53138fbe6"

const val HAMB_SPEAKERS = "fc8dccfa-13eb-4d27-8c96-9eaf2546005a"

const val HAMB_PARTICIPANTS = "2f13765d-f774-4a0e-98db-a4dd9a67db63"

const val HAMB_REGULATION = "eabb3b0b-4e22-4305-97aa-f9362e56afac"

const val HAMB_EVENT_MAP = "15cd14d3-ad00-49c8-8677-a7a6b683a916"

const val HAMB_PAPERS = "454e98e9-3646-492e-95fd-733d26ab010e"

const val HAMB_FAQ = "09b2110b-78dc-4be5-82f9-da57f1847540"

const val HAMB_SPONSORS = "6dbe62d3-8f59-4dd6-b680-a706b4b0dd73"

const val HAMB_SUPPORT = "f575d2a2-b47a-4ddf-9c1c-5ec3879a87f6"

const val HAMB_LOGOUT = "cba48594-6931-4a75-93d5-db53f8a3d2ec"
