/*
 * Accumulates values into one mutable MessageRouting$Message held in result, then hands that
 * instance out on build and drops its own reference. Values arrive from setters, from another
 * message through mergeFrom, or from a CodedInputStream whose tags are dispatched to the same
 * setters. Once built, result is null and clear, build and buildPartial fail with
 * IllegalStateException. The via list starts as the shared empty list and is swapped for a private
 * ArrayList before its first element is added.
 */
package com.jalvelia.pns.bean;

public final class MessageRouting$Message$Builder extends
    com.google.protobuf.GeneratedMessageLite.Builder<MessageRouting$Message, MessageRouting$Message$Builder> {
  // Construct using com.jalvelia.pns.bean.MessageRouting$Message.newBuilder()
  private MessageRouting$Message$Builder() {}
  
  /**
   * The message under construction; setters write its package-private fields directly. It becomes
   * null once built.
   */
  private MessageRouting$Message result;
  
  static MessageRouting$Message$Builder create() {
    MessageRouting$Message$Builder builder = new MessageRouting$Message$Builder();
    builder.result = new MessageRouting$Message();
    return builder;
  }
  
  @Override
  protected MessageRouting$Message internalGetResult() {
    return result;
  }
  
  @Override
  public MessageRouting$Message$Builder clear() {
    // After build there is nothing to reset, so clear refuses instead of quietly starting a new
    // message.
    if (result == null) {
      throw new IllegalStateException(
        "Cannot call clear() after build().");
    }
    result = new MessageRouting$Message();
    return this;
  }
  
  @Override
  public MessageRouting$Message$Builder clone() {
    // Copies through mergeFrom, so the clone gets its own via list and does not share this
    // builder's list.
    return MessageRouting$Message$Builder.create().mergeFrom(result);
  }
  
  @Override
  public MessageRouting$Message getDefaultInstanceForType() {
    return MessageRouting$Message.getDefaultInstance();
  }
  
  public boolean isInitialized() {
    return result.isInitialized();
  }
  @Override
  public MessageRouting$Message build() {
    // The null check lets a second build fall through to buildPartial, which reports the reuse as
    // IllegalStateException instead of failing inside isInitialized. A missing uid, to, from,
    // content or date throws here.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }
  
  final MessageRouting$Message buildParsed()
      throws com.google.protobuf.InvalidProtocolBufferException {
    // On the parsing path the same missing-field error is rethrown as
    // InvalidProtocolBufferException, so parse callers deal with a single checked exception type.
    if (!isInitialized()) {
      throw newUninitializedMessageException(
        result).asInvalidProtocolBufferException();
    }
    return buildPartial();
  }
  
  @Override
  public MessageRouting$Message buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // The shared empty list is already immutable and is left as it is. Any list the builder
    // allocated is wrapped, so the returned message's via cannot be changed through getViaList.
    if (result.via_ != java.util.Collections.EMPTY_LIST) {
      result.via_ =
        java.util.Collections.unmodifiableList(result.via_);
    }
    MessageRouting$Message returnMe = result;
    // Dropping the reference stops later setter calls from mutating a message that has already
    // been handed out.
    result = null;
    return returnMe;
  }
  
  @Override
  public MessageRouting$Message$Builder mergeFrom(MessageRouting$Message other) {
    // Merging the default instance would change nothing, so it returns early.
    if (other == MessageRouting$Message.getDefaultInstance()) return this;
    // Singular fields present in other overwrite ours, and fields that other lacks are kept.
    // Example: ours has to "a" and other has only uid "u", so the merged message keeps to "a" and
    // takes uid "u".
    if (other.hasUid()) {
      setUid(other.getUid());
    }
    if (other.hasTo()) {
      setTo(other.getTo());
    }
    if (other.hasFrom()) {
      setFrom(other.getFrom());
    }
    if (other.hasContent()) {
      setContent(other.getContent());
    }
    if (other.hasDate()) {
      setDate(other.getDate());
    }
    if (other.hasReplyFor()) {
      setReplyFor(other.getReplyFor());
    }
    // via entries are appended, not replaced: merging ["x"] into ["y"] gives ["y", "x"]. An empty
    // list is replaced first because it may be the shared immutable empty list.
    if (!other.via_.isEmpty()) {
      if (result.via_.isEmpty()) {
        result.via_ = new java.util.ArrayList<String>();
      }
      result.via_.addAll(other.via_);
    }
    return this;
  }
  
  @Override
  public MessageRouting$Message$Builder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      // Each tag is the field number times 8 plus the wire type. For example, 10 is field 1
      // length-delimited, 40 is field 5 varint and 58 is field 7 length-delimited. Tag 0 means the
      // input is exhausted.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped. A false return ends parsing of this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          setUid(input.readString());
          break;
        }
        case 18: {
          setTo(input.readString());
          break;
        }
        case 26: {
          setFrom(input.readString());
          break;
        }
        case 34: {
          setContent(input.readBytes());
          break;
        }
        case 40: {
          setDate(input.readInt64());
          break;
        }
        case 50: {
          setReplyFor(input.readString());
          break;
        }
        case 58: {
          // Each occurrence of field 7 adds one entry, so via keeps wire order. A singular field
          // that appears twice keeps the last value read.
          addVia(input.readString());
          break;
        }
      }
    }
  }
  
  /**
   * 消息的唯一标识
   */
  public boolean hasUid() {
    return result.hasUid();
  }
  /**
   * 消息的唯一标识
   */
  public String getUid() {
    return result.getUid();
  }
  /**
   * 消息的唯一标识
   */
  public MessageRouting$Message$Builder setUid(String value) {
    // Null is rejected before the flag is set, so hasUid never becomes true without a value behind
    // it. The other object setters follow the same order.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasUid = true;
    result.uid_ = value;
    return this;
  }
  /**
   * 消息的唯一标识
   */
  public MessageRouting$Message$Builder clearUid() {
    result.hasUid = false;
    // Drops the presence flag and restores the default instance's value.
    result.uid_ = MessageRouting$Message.getDefaultInstance().getUid();
    return this;
  }
  
  /**
   * 消息的目标地址
   */
  public boolean hasTo() {
    return result.hasTo();
  }
  /**
   * 消息的目标地址
   */
  public String getTo() {
    return result.getTo();
  }
  /**
   * 消息的目标地址
   */
  public MessageRouting$Message$Builder setTo(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasTo = true;
    result.to_ = value;
    return this;
  }
  /**
   * 消息的目标地址
   */
  public MessageRouting$Message$Builder clearTo() {
    result.hasTo = false;
    result.to_ = MessageRouting$Message.getDefaultInstance().getTo();
    return this;
  }
  
  /**
   * 消息的源地址
   */
  public boolean hasFrom() {
    return result.hasFrom();
  }
  /**
   * 消息的源地址
   */
  public String getFrom() {
    return result.getFrom();
  }
  /**
   * 消息的源地址
   */
  public MessageRouting$Message$Builder setFrom(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasFrom = true;
    result.from_ = value;
    return this;
  }
  /**
   * 消息的源地址
   */
  public MessageRouting$Message$Builder clearFrom() {
    result.hasFrom = false;
    result.from_ = MessageRouting$Message.getDefaultInstance().getFrom();
    return this;
  }
  
  /**
   * 消息的content，二进制数据
   */
  public boolean hasContent() {
    return result.hasContent();
  }
  /**
   * 消息的content，二进制数据
   */
  public com.google.protobuf.ByteString getContent() {
    return result.getContent();
  }
  /**
   * 消息的content，二进制数据
   */
  public MessageRouting$Message$Builder setContent(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasContent = true;
    result.content_ = value;
    return this;
  }
  /**
   * 消息的content，二进制数据
   */
  public MessageRouting$Message$Builder clearContent() {
    result.hasContent = false;
    result.content_ = MessageRouting$Message.getDefaultInstance().getContent();
    return this;
  }
  
  /**
   * 时间戳
   */
  public boolean hasDate() {
    return result.hasDate();
  }
  /**
   * 时间戳
   */
  public long getDate() {
    return result.getDate();
  }
  /**
   * 时间戳
   */
  public MessageRouting$Message$Builder setDate(long value) {
    // A primitive needs no null check; any long, including 0, counts as set.
    result.hasDate = true;
    result.date_ = value;
    return this;
  }
  /**
   * 时间戳
   */
  public MessageRouting$Message$Builder clearDate() {
    result.hasDate = false;
    result.date_ = 0L;
    return this;
  }
  
  /**
   * 如果是回应的消息
   */
  public boolean hasReplyFor() {
    return result.hasReplyFor();
  }
  /**
   * 如果是回应的消息
   */
  public String getReplyFor() {
    return result.getReplyFor();
  }
  /**
   * 如果是回应的消息
   */
  public MessageRouting$Message$Builder setReplyFor(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasReplyFor = true;
    result.replyFor_ = value;
    return this;
  }
  /**
   * 如果是回应的消息
   */
  public MessageRouting$Message$Builder clearReplyFor() {
    result.hasReplyFor = false;
    result.replyFor_ = MessageRouting$Message.getDefaultInstance().getReplyFor();
    return this;
  }
  
  /**
   * 消息的传递路由
   */
  public java.util.List<String> getViaList() {
    // A read-only view of the current list object. addVia and addAllVia replace an empty list with
    // a new one, so a view taken while the list is empty will not show entries added later.
    return java.util.Collections.unmodifiableList(result.via_);
  }
  /**
   * 消息的传递路由
   */
  public int getViaCount() {
    return result.getViaCount();
  }
  /**
   * 消息的传递路由
   */
  public String getVia(int index) {
    return result.getVia(index);
  }
  /**
   * 消息的传递路由
   */
  public MessageRouting$Message$Builder setVia(
      int index, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Replaces an existing entry only. index must lie between 0 and getViaCount() - 1, so this
    // cannot grow the list.
    result.via_.set(index, value);
    return this;
  }
  /**
   * 消息的传递路由
   */
  public MessageRouting$Message$Builder addVia(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The starting list is the shared empty list, so the first add needs a private ArrayList.
    if (result.via_.isEmpty()) {
      result.via_ = new java.util.ArrayList<String>();
    }
    result.via_.add(value);
    return this;
  }
  /**
   * 消息的传递路由
   */
  public MessageRouting$Message$Builder addAllVia(
      Iterable<? extends String> values) {
    if (result.via_.isEmpty()) {
      result.via_ = new java.util.ArrayList<String>();
    }
    // Copying the elements and handling null elements are left to the addAll helper of the parent
    // builder.
    super.addAll(values, result.via_);
    return this;
  }
  /**
   * 消息的传递路由
   */
  public MessageRouting$Message$Builder clearVia() {
    // Returns to the shared empty list instead of clearing in place, so the next add allocates a
    // new list again.
    result.via_ = java.util.Collections.emptyList();
    return this;
  }
}
