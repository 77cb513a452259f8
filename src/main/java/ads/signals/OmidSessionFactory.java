/*
 * Builds an Open Measurement HTML session for a web view from stored partner, creative, owner and
 * verification data. create() parses the impression owner, creative type and video events owner,
 * and returns null with a warning when one of them is unusable. Otherwise it assembles a session
 * context and a configuration and constructs the session, throwing if the OM SDK is not active.
 */
package ads.signals;

import android.webkit.WebView;

/**
 * Factory to get an OMID session.
 */
public final class OmidSessionFactory implements SessionSupplier {
  public final String customReferenceData;
  public final CreativeInfo creativeInfo;
  public final String impressionOwner;
  public final String partnerName;
  public final WebView webView;
  public final VerificationInfo verificationParams;

  public OmidSessionFactory(String partnerName, CreativeInfo creativenn, String impressionOwner,
      WebView webView, String customReferenceData, VerificationInfo verificationParams) {
    this.partnerName = partnerName;
    this.creativeInfo = creativenn;
    this.impressionOwner = impressionOwner;
    this.webView = webView;
    this.customReferenceData = customReferenceData;
    this.verificationParams = verificationParams;
  }

  @Override
  public final Object create() {
    OmidSession session = null;
    String partnerName = this.partnerName;
    CreativeInfo creativeInfo = this.creativeInfo;
    String impressionOwnerStr = this.impressionOwner;
    WebView webView = this.webView;
    String customReferenceData = this.customReferenceData;
    VerificationInfo verificationParams = this.verificationParams;
    OmidPartner partner = OmidPartner.create("Google", partnerName);
    // The impression owner is parsed from the fixed string "javascript", not from the
    // impressionOwner field.
    OmidOwner impressionOwner = OmidParsers.parseOwner("javascript");
    // creativeInfo must be non-null here, or this dereference throws.
    String creativeNNType = creativeInfo.creativeType;
    OmidCreativeType creativeType = OmidParsers.parseCreativeType(creativeNNType);
    OmidContentType context = OmidContentType.HTML;
    // NONE means the owner string was not recognized; creation stops with null instead of
    // throwing.
    if (impressionOwner == OmidOwner.NONE) {
      AdLog.warn(
          "Omid html session error; Unable to parse impression owner: " + "javascript");
      return null;
    }
    // Null means the creative type string did not parse; the warning prints the whole CreativeInfo
    // object.
    if (creativeType == null) {
      AdLog.warn("Omid html session error; Unable to parse creative type: " + creativeInfo);
      return null;
    }
    // The stored impressionOwner string is used only as the video events owner.
    String videoEventsOwnerStr =  impressionOwnerStr;
    OmidOwner videoEventsOwner = OmidParsers.parseOwner(videoEventsOwnerStr);
    // Only VIDEO creatives need a known video events owner; for any other type, NONE is accepted
    // and passed into the configuration.
    if (creativeType == OmidCreativeType.VIDEO && videoEventsOwner == OmidOwner.NONE) {
      AdLog.warn("Omid html session error; Video events owner unknown for video creative: "
          + impressionOwnerStr);
      return null;
    }
    OmidSessionContext adSessionContext;
    adSessionContext =
        new OmidSessionContext(partner, webView, customReferenceData, context);
    OmidSessionConfig adSessionConfiguration;
    adSessionConfiguration =
        OmidSessionConfig.create(creativeType,
            OmidParsers.parseImpressionType(verificationParams.impressionType),
            impressionOwner, videoEventsOwner);
    // This check comes after all parsing, so bad input yields null with a warning even when the
    // SDK is inactive, while valid input on an inactive SDK throws IllegalStateException.
    if (!OmidSdk.instance.active) {
      throw new IllegalStateException("Method called before OM SDK activation");
    }
    session = new OmidSession(adSessionConfiguration, adSessionContext);
    return session;
  }
}
