package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextContentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextKeyboardType
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TextInputDao_Impl(
  __db: RoomDatabase,
) : TextInputDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseTextInput: EntityInsertAdapter<DatabaseTextInput>

  private val __deleteAdapterOfDatabaseTextInput: EntityDeleteOrUpdateAdapter<DatabaseTextInput>

  private val __updateAdapterOfDatabaseTextInput: EntityDeleteOrUpdateAdapter<DatabaseTextInput>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseTextInput = object : EntityInsertAdapter<DatabaseTextInput>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseTextInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseTextInput) {
        statement.bindLong(1, entity.parentSectionId.toLong())
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHintText)
        }
        val _tmpRequired: Boolean? = entity.required
        val _tmp: Int?
        if (_tmpRequired == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpRequired) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpTextInputType: TextInputType? = entity.textInputType
        if (_tmpTextInputType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __TextInputType_enumToString(_tmpTextInputType))
        }
        val _tmpPlaceholder: String? = entity.placeholder
        if (_tmpPlaceholder == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPlaceholder)
        }
        val _tmpPrefixText: String? = entity.prefixText
        if (_tmpPrefixText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPrefixText)
        }
        val _tmpMaximumCharacterCount: Int? = entity.maximumCharacterCount
        if (_tmpMaximumCharacterCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpMaximumCharacterCount.toLong())
        }
        val _tmpTextContentType: TextContentType? = entity.textContentType
        if (_tmpTextContentType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, __TextContentType_enumToString(_tmpTextContentType))
        }
        val _tmpKeyboardType: TextKeyboardType? = entity.keyboardType
        if (_tmpKeyboardType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, __TextKeyboardType_enumToString(_tmpKeyboardType))
        }
        statement.bindText(12, __InputType_enumToString(entity.inputType))
      }
    }
    this.__deleteAdapterOfDatabaseTextInput = object :
        EntityDeleteOrUpdateAdapter<DatabaseTextInput>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseTextInput` WHERE `id` = ? AND `parentSectionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseTextInput) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.parentSectionId.toLong())
      }
    }
    this.__updateAdapterOfDatabaseTextInput = object :
        EntityDeleteOrUpdateAdapter<DatabaseTextInput>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseTextInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`textInputType` = ?,`placeholder` = ?,`prefixText` = ?,`maximumCharacterCount` = ?,`textContentType` = ?,`keyboardType` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseTextInput) {
        statement.bindLong(1, entity.parentSectionId.toLong())
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHintText)
        }
        val _tmpRequired: Boolean? = entity.required
        val _tmp: Int?
        if (_tmpRequired == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpRequired) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpTextInputType: TextInputType? = entity.textInputType
        if (_tmpTextInputType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __TextInputType_enumToString(_tmpTextInputType))
        }
        val _tmpPlaceholder: String? = entity.placeholder
        if (_tmpPlaceholder == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPlaceholder)
        }
        val _tmpPrefixText: String? = entity.prefixText
        if (_tmpPrefixText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPrefixText)
        }
        val _tmpMaximumCharacterCount: Int? = entity.maximumCharacterCount
        if (_tmpMaximumCharacterCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpMaximumCharacterCount.toLong())
        }
        val _tmpTextContentType: TextContentType? = entity.textContentType
        if (_tmpTextContentType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, __TextContentType_enumToString(_tmpTextContentType))
        }
        val _tmpKeyboardType: TextKeyboardType? = entity.keyboardType
        if (_tmpKeyboardType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, __TextKeyboardType_enumToString(_tmpKeyboardType))
        }
        statement.bindText(12, __InputType_enumToString(entity.inputType))
        statement.bindText(13, entity.id)
        statement.bindLong(14, entity.parentSectionId.toLong())
      }
    }
  }

  public override suspend fun insert(input: DatabaseTextInput): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseTextInput.insertAndReturnId(_connection, input)
    _result
  }

  public override suspend fun insert(input: List<DatabaseTextInput>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseTextInput.insertAndReturnIdsList(_connection,
        input)
    _result
  }

  public override suspend fun update(input: DatabaseTextInput): Int = performSuspending(__db, false,
      true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseTextInput.handle(_connection, input)
    _result
  }

  private fun __TextInputType_enumToString(_value: TextInputType): String = when (_value) {
    TextInputType.Singleline -> "Singleline"

    TextInputType.Multiline -> "Multiline"
  }

  private fun __TextContentType_enumToString(_value: TextContentType): String = when (_value) {
    TextContentType.Name -> "Name"

    TextContentType.NamePrefix -> "NamePrefix"

    TextContentType.GivenName -> "GivenName"

    TextContentType.MiddleName -> "MiddleName"

    TextContentType.FamilyName -> "FamilyName"

    TextContentType.NameSuffix -> "NameSuffix"

    TextContentType.Nickname -> "Nickname"

    TextContentType.JobTitle -> "JobTitle"

    TextContentType.OrganizationName -> "OrganizationName"

    TextContentType.Location -> "Location"

    TextContentType.FullStreetAddress -> "FullStreetAddress"

    TextContentType.StreetAddressLine1 -> "StreetAddressLine1"

    TextContentType.StreetAddressLine2 -> "StreetAddressLine2"

    TextContentType.AddressCity -> "AddressCity"

    TextContentType.AddressState -> "AddressState"

    TextContentType.AddressCityAndState -> "AddressCityAndState"

    TextContentType.Sublocality -> "Sublocality"

    TextContentType.CountryName -> "CountryName"

    TextContentType.PostalCode -> "PostalCode"

    TextContentType.TelephoneNumber -> "TelephoneNumber"

    TextContentType.EmailAddress -> "EmailAddress"

    TextContentType.URL -> "URL"

    TextContentType.CreditCardNumber -> "CreditCardNumber"

    TextContentType.Username -> "Username"

    TextContentType.Password -> "Password"

    TextContentType.NewPassword -> "NewPassword"

    TextContentType.OneTimeCode -> "OneTimeCode"
  }

  private fun __TextKeyboardType_enumToString(_value: TextKeyboardType): String = when (_value) {
    TextKeyboardType.Default -> "Default"

    TextKeyboardType.AsciiCapable -> "AsciiCapable"

    TextKeyboardType.NumbersAndPunctuation -> "NumbersAndPunctuation"

    TextKeyboardType.URL -> "URL"

    TextKeyboardType.NumberPad -> "NumberPad"

    TextKeyboardType.PhonePad -> "PhonePad"

    TextKeyboardType.NamePhonePad -> "NamePhonePad"

    TextKeyboardType.EmailAddress -> "EmailAddress"

    TextKeyboardType.DecimalPad -> "DecimalPad"

    TextKeyboardType.Twitter -> "Twitter"

    TextKeyboardType.WebSearch -> "WebSearch"
  }

  private fun __InputType_enumToString(_value: InputType): String = when (_value) {
    InputType.SelectInput -> "SelectInput"

    InputType.OptionPickerInput -> "OptionPickerInput"

    InputType.DatePickerInput -> "DatePickerInput"

    InputType.TextInput -> "TextInput"
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
