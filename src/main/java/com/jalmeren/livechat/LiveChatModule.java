/*
 * Exposes an in-app messaging chat SDK to React Native JavaScript as a native module that starts a
 * chat, ends it and registers a push token. startChat validates the options, picks a conversation
 * UUID, builds the core and UI configurations, installs the pre-chat value providers, starts the
 * core client and opens the conversation screen. The UI client, core client and conversation ID
 * are kept in fields that endChat reads. endChat hands them to endSession, which waits on the
 * SDK's suspend call through a hand-written Continuation, then clears the fields and sets a static
 * flag. That flag makes the next startChat ignore any supplied conversationId.
 */
package com.jalmeren.livechat;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.salesforce.android.smi.core.CoreClient;
import com.salesforce.android.smi.core.CoreConfiguration;
import com.salesforce.android.smi.core.PreChatValuesProvider;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField;
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration;
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration;
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration;
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration;
import com.salesforce.android.smi.ui.UIClient;
import com.salesforce.android.smi.ui.UIConfiguration;
import com.salesforce.android.smi.ui.UrlDisplayMode;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.GlobalScope;

@ReactModule(name = LiveChatModule.NAME)
public class LiveChatModule extends ReactContextBaseJavaModule {
  /**
   * The annotation and getName both use this value, so it is the name JavaScript looks the module
   * up by.
   */
  public static final String NAME = "LiveChatModule";

  /**
   * Set by startChat and cleared by endSession; endChat uses it before asking the UI client for a
   * core client.
   */
  private CoreClient activeCoreClient;
  /**
   * endChat treats a session as active only when this and currentConversationId are both non-null.
   */
  private UIClient currentUIClient;
  private String currentConversationId; // Track current conversation ID
  /**
   * Static, so it is shared by every instance of this module in the process; endSession sets it
   * and the next startChat consumes it once.
   */
  private static boolean forceNewSessionNextTime = false;

  public LiveChatModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void startChat(ReadableMap options, Promise promise) {
    // Any exception thrown below, including a malformed serviceAPI URL or an SDK error, rejects
    // with CHAT_START_ERROR.
    try{
      // Extract required parameters
      if (options == null || !options.hasKey("serviceAPI") ||
        !options.hasKey("organizationId") || !options.hasKey("developerName")) {
        promise.reject("MISSING_PARAMETERS", "Missing required parameters: serviceAPI, organizationId, developerName");
        return;
      }

      String serviceAPI = options.getString("serviceAPI");
      String organizationId = options.getString("organizationId");
      String developerName = options.getString("developerName");

      // A key that is present but explicitly null passes hasKey, so the values are checked
      // separately here.
      if (serviceAPI == null || organizationId == null || developerName == null) {
        promise.reject("NULL_PARAMETERS", "Required parameters cannot be null");
        return;
      }


    // Extract optional parameters
    ReadableMap prechat = (options.hasKey("prechat") && options.getMap("prechat") != null)
      ? options.getMap("prechat")
      : null;

    // A key present with a null value gives null, and that field is then left out of
    // preChatValues.
    String firstName = (prechat != null && prechat.hasKey("firstName"))
      ? prechat.getString("firstName")
      : null;
    String lastName = (prechat != null && prechat.hasKey("lastName"))
      ? prechat.getString("lastName")
      : null;
    String email = (prechat != null && prechat.hasKey("email"))
      ? prechat.getString("email")
      : null;
    String subject = (prechat != null && prechat.hasKey("subject"))
      ? prechat.getString("subject")
      : null;

    // Defaults to false when the key is absent.
    boolean isUserVerificationRequired =
      options.hasKey("isUserVerificationRequired") && options.getBoolean("isUserVerificationRequired");
    // Defaults to true when the key is absent: {} gives true, {createConversationOnSubmit: false}
    // gives false.
    boolean createConversationOnSubmit =
      !options.hasKey("createConversationOnSubmit") || options.getBoolean("createConversationOnSubmit");

    // Handle conversationId
    UUID conversationId;
    // The flag wins over a supplied ID: after endChat, startChat with a conversationId still gets
    // a random UUID. Resetting the flag lets the call after that use the supplied ID again.
    if (forceNewSessionNextTime) {
      // Use random UUID and reset flag after use
      conversationId = UUID.randomUUID();
      forceNewSessionNextTime = false;
    } else if (options.hasKey("conversationId") && options.getString("conversationId") != null) {
      try {
        // A string such as "abc" throws IllegalArgumentException and falls back to a random UUID.
        conversationId = UUID.fromString(options.getString("conversationId"));
      } catch (IllegalArgumentException e) {
        // If invalid UUID provided, generate a random one
        conversationId = UUID.randomUUID();
      }
    } else {
      conversationId = UUID.randomUUID();
    }

    URL destination = new URL(serviceAPI);

    // Configure the SDK
    CoreConfiguration coreConfiguration = new CoreConfiguration(
      destination,
      organizationId,
      developerName,
      isUserVerificationRequired,
      Collections.emptyMap()
    );

    // Get the current activity
    Activity activity = getCurrentActivity();
    // Checked before any client is created or stored, so rejecting here leaves the fields from any
    // earlier session untouched.
    if (activity == null) {
      promise.reject("NO_ACTIVITY", "No current activity available");
      return;
    }

    // Create UI Configuration
    AttachmentConfiguration attachmentConfig = new AttachmentConfiguration(true);
    TranscriptConfiguration transcriptConfig = new TranscriptConfiguration(false);
    AgentConfiguration agentConfig = new AgentConfiguration(false);
    ConversationOptionsConfiguration conversationOptionsConfig = new ConversationOptionsConfiguration(false);

    UIConfiguration uiConfiguration = new UIConfiguration(
      coreConfiguration,
      conversationId,
      createConversationOnSubmit,
      UrlDisplayMode.InlineBrowser,
      attachmentConfig,
      transcriptConfig,
      agentConfig,
      conversationOptionsConfig
    );

    // Create UIClient
    UIClient uiClient = UIClient.Companion.getFactory().create(uiConfiguration);
    // Stored before the client starts, so endChat can still find this session if a later step
    // throws.
    this.currentUIClient = uiClient;
    this.currentConversationId = conversationId.toString();

    // Create CoreClient for hidden pre-chat field
    CoreClient coreClient = uiClient.coreClient(activity);
    this.activeCoreClient = coreClient; 

    // Register hidden pre-chat field provider
    coreClient.registerHiddenPreChatValuesProvider(new PreChatValuesProvider() {
      @Override
      public Object setValues(@NonNull List<PreChatField> preChatFields, @NonNull Continuation<? super List<PreChatField>> continuation) {
        List<PreChatField> updatedFields = new ArrayList<>();
        for (PreChatField field : preChatFields) {
          if ("Origin".equals(field.getName())) {
            field.setUserInput("App Chat");
          }
          updatedFields.add(field);
        }
        return updatedFields;
      }
    });

    Map<String, String> preChatValues = new HashMap<>();
    if (firstName != null) preChatValues.put("_firstName", firstName);
    if (lastName != null) preChatValues.put("_lastName", lastName);
    if (email != null) preChatValues.put("_email", email);
    if (subject != null) preChatValues.put("_subject", subject);

    // Fields with no matching key are returned unchanged.
    uiClient.setPreChatFieldValueProvider((List<PreChatField> fields) -> {
      for (PreChatField field : fields) {
        String name = field.getName();
        if (preChatValues.containsKey(name)) {
          field.setUserInput(preChatValues.get(name));
          field.setEditable(true);
        }
      }
      return fields;
    });

    // Start the core client and open conversation activity
    coreClient.start(GlobalScope.INSTANCE);
    uiClient.openConversationActivity(activity);

    // Return success result
    WritableMap result = Arguments.createMap();
    result.putBoolean("success", true);
    result.putString("conversationId", conversationId.toString());
    promise.resolve(result);
    
  } catch (Exception e) {
    promise.reject("CHAT_START_ERROR", "Failed to start chat: " + e.getMessage(), e);
  }
}

/**
 * The promise resolves when the SDK's call ends, whether it suspended or not. After that, all
 * stored session state is cleared and the next start is forced onto a new ID.
 */
private void endSession(Activity activity, CoreClient coreClient, Promise promise) {
  // resumeWith does not inspect its argument, so both success and failure run the same cleanup and
  // resolve with success true.
  Continuation<Unit> continuation = new Continuation<Unit>() {

      @NonNull
      @Override
      public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
      }

      @Override
      public void resumeWith(@NonNull Object o) {
        // Stops the client and destroys the factory's UI client before clearing the fields, after
        // which endChat reports no active session.
        coreClient.stop();
        UIClient.Companion.getFactory().destroy();
        currentUIClient = null;
        currentConversationId = null;
        activeCoreClient = null; 
        // Set before buildResult so the resolved map reports forceNewSessionNextTime as true.
        forceNewSessionNextTime = true;
        promise.resolve(buildResult(true, "Chat session ended"));
      }
    };
  // currentConversationId was produced by UUID.toString in startChat, so parsing it back gives the
  // same UUID.
  Object result = coreClient.conversationClient(UUID.fromString(currentConversationId)).endSession(continuation);
  // Under Kotlin's suspend convention, any return other than COROUTINE_SUSPENDED means the call
  // finished synchronously and will not resume the continuation, so it is resumed here. Otherwise
  // the SDK resumes it later.
  if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
    continuation.resumeWith(result);
  }
}

@ReactMethod
public void registerDeviceToken(String pushToken, Promise promise) {
    Activity activity = getCurrentActivity();
    // Checked before the token, so a missing activity rejects with NO_ACTIVITY even when the token
    // is empty.
    if (activity == null) {
        promise.reject("NO_ACTIVITY", "No current activity available");
        return;
    }

    try {
        // Both null and "" reject with NO_TOKEN.
        if (pushToken == null || pushToken.isEmpty()) {
            promise.reject("NO_TOKEN", "Push token is empty");
            return;
        }

        Continuation<Boolean> continuation = new Continuation<Boolean>() {
          @NonNull
          @Override
          public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
          }

          @Override
          public void resumeWith(@NonNull Object o) {
            // A failure, or false (not registered now; the next chat client registers the stored
            // token), rejects. Success resolves with a plain string rather than a result map.
            if (!Boolean.TRUE.equals(o)) {
              // On failure the object is a Result.Failure and its exception becomes the rejection
              // cause. A plain false gives a null cause.
              promise.reject("REGISTER_TOKEN_ERROR", "Failed to register device token", o instanceof Result.Failure ? ((Result.Failure) o).exception : null);
              return;
            }
            promise.resolve("Device token registered successfully");
          }
        };
        // Uses the same suspend convention as endSession: a non-suspended return is delivered to
        // resumeWith directly.
        Object result = CoreClient.Companion.provideDeviceToken(activity, pushToken, continuation);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          continuation.resumeWith(result);
        }
    } catch (Exception e) {
        // Catches only exceptions thrown synchronously, before the call returns or suspends.
        promise.reject("REGISTER_TOKEN_ERROR", "Failed to register device token", e);
    }
}

@ReactMethod
  public void endChat(ReadableMap options, Promise promise) {
    // Without a stored session this resolves rather than rejects, with success false and the
    // flag's current value.
    if (currentUIClient == null || currentConversationId == null) {
      promise.resolve(buildResult(false, "No active chat session"));
      return;
    }
    
    Activity activity = getCurrentActivity();
    if (activity == null) {
      promise.reject("NO_ACTIVITY", "No current activity available");
      return;
    }

    try {
      // Uses the client stored by startChat; the UI client is asked for one only when that field
      // is null.
      CoreClient coreClient = activeCoreClient;
      if (coreClient == null) {
        coreClient = currentUIClient.coreClient(activity);
      }
      endSession(activity,coreClient, promise);
    } catch (Exception e) {
      promise.reject("END_CHAT_ERROR", "Failed to end chat: " + e.getMessage(), e);
    }
  }

  /**
   * Builds the shared result shape {success, message, forceNewSessionNextTime}, reading the static
   * flag at the moment of the call.
   */
  private WritableMap buildResult(boolean success, String message) {
    WritableMap result = Arguments.createMap();
    result.putBoolean("success", success);
    result.putString("message", message);
    result.putBoolean("forceNewSessionNextTime", forceNewSessionNextTime);
    return result;
  }
}
