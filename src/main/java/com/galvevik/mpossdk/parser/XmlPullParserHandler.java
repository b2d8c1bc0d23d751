/*
 * Turns XML text into SDK objects: transaction history lists, flat key/value maps, reconciliation
 * results, transaction requests and responses, app settings, card schemes, public keys,
 * applications, comm settings, device flags and retailer data. Each method builds its own
 * namespace-aware pull parser and walks the events until the end of the document. At opening tags
 * it usually reads attributes, and at closing tags it usually stores the text buffered since the
 * element opened. The text buffer, the history list and responseParsed are instance fields, so
 * calls on one instance share them. Parser and I/O errors are caught inside each method, which
 * returns whatever it built before the error.
 */
package com.galvevik.mpossdk.parser;

import android.util.Log;

import com.galvevik.mpossdk.api.Campaign;
import com.galvevik.mpossdk.api.CardSchemeTotals;
import com.galvevik.mpossdk.api.HostTotals;
import com.galvevik.mpossdk.api.ReconciliationResult;
import com.galvevik.mpossdk.api.Retailer;
import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.api.TransactionTotal;
import com.galvevik.mpossdk.api.TransactionType;
import com.galvevik.mpossdk.api.data.application.Application;
import com.galvevik.mpossdk.api.data.appsettings.AppSettings;
import com.galvevik.mpossdk.api.data.appsettings.Configuration;
import com.galvevik.mpossdk.api.data.appsettings.IPAddress;
import com.galvevik.mpossdk.api.data.appsettings.Integration;
import com.galvevik.mpossdk.api.data.appsettings.KeysVersion;
import com.galvevik.mpossdk.api.data.cardscheme.CardScheme;
import com.galvevik.mpossdk.api.data.comm.CommSettings;
import com.galvevik.mpossdk.api.data.devicespecific.ContactlessParam;
import com.galvevik.mpossdk.api.data.devicespecific.DeviceSpecificFlags;
import com.galvevik.mpossdk.api.data.publickey.PublicKey;
import com.galvevik.mpossdk.api.data.retailer.AcquirerData;
import com.galvevik.mpossdk.api.data.retailer.RetailerData;
import com.galvevik.mpossdk.pojos.Response;
import com.galvevik.mpossdk.pojos.TransactionHistoryData;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 *         This class parses XML messages such as transaction details, settings and reconciliation results
 */
public class XmlPullParserHandler {

    /**
     * Created once per instance and never cleared, so each call to parse appends to this same list
     * and returns it. A second call returns the first call's records followed by the new ones.
     */
    private List<TransactionHistoryData> transactionHistoryDataList = new ArrayList<TransactionHistoryData>();
    /**
     * The record being filled while parse is inside a transactionData or TransactionResponse
     * element. It is null after a transactionData closes, until the next such opening tag.
     */
    private TransactionHistoryData transactionHistoryDataPojoObject;
    /**
     * Holds the text of the element being read. It is reset to "" at each opening tag, so an empty
     * element gives "" rather than the text that came before it.
     */
    private String text;
    int count = 0;
    /**
     * Filled and returned by xmlParsing. It is created once per instance, so a field missing from
     * a later response keeps the value from an earlier one, and an object returned earlier changes
     * when xmlParsing is called again.
     */
    public Response responseParsed = new Response();

    /**
     * Collects transaction records from an XML string, matching tag names without regard to case.
     * An opening transactionData or TransactionResponse starts a fresh record, and closing field
     * tags copy the buffered text into it. Only a closing transactionData adds the record to the
     * list. For example, <transactionData><status>OK</status></transactionData> adds one record
     * whose status is "OK".
     */
    public List<TransactionHistoryData> parse(String is) {

        try {
            XmlPullParserFactory factory = null;
            // A new factory and parser are made on every call, so parser state is never carried
            // between calls; only the instance fields are.
            factory = XmlPullParserFactory.newInstance();

            // With namespaces on, getName gives the local name, so a prefixed tag such as p:status
            // still matches "status".
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // We will get the XML from an input stream

            xpp.setInput(new ByteArrayInputStream(is.getBytes()), null);

            // Returns the type of current event: START_TAG, END_TAG, etc..
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events and at the start of the document, but the name
                // is compared only in the opening and closing tag branches, where it is set.
                String tagName = xpp.getName();

                if (eventType == XmlPullParser.START_TAG) {
                    text = "";
                    if (tagName.equalsIgnoreCase("transactionData")) {

                        transactionHistoryDataPojoObject = new TransactionHistoryData();

                    } else if (tagName.equalsIgnoreCase("TransactionResponse")) {

                        // The closing TransactionResponse tag is not handled. A record begun here
                        // reaches the list only if a closing transactionData comes before another
                        // opening tag of either name replaces it.
                        transactionHistoryDataPojoObject = new TransactionHistoryData();
                    }
                } else if (eventType == XmlPullParser.TEXT) {
                    // Every text event overwrites the buffer, including whitespace between tags.
                    // The field tags below rely on the buffer holding their own content, which
                    // holds when they have no child elements.
                    text = xpp.getText();

                } else if (eventType == XmlPullParser.END_TAG) {
                    if (tagName.equalsIgnoreCase("transactionData")) {

                        // The null check means a closing transactionData with no record open adds
                        // nothing. Clearing the record afterwards keeps a record from being added
                        // twice.
                        if (null != transactionHistoryDataPojoObject) {
                            transactionHistoryDataList.add(transactionHistoryDataPojoObject);
                        }

                        transactionHistoryDataPojoObject = null;
                    } else if (tagName.equalsIgnoreCase("txnAmount")) {
                        // The field setters below run on the closing tag, using the text read
                        // since the element opened.
                        transactionHistoryDataPojoObject.setTxnAmount(text);

                    } else if (tagName.equalsIgnoreCase("transactionId")) {
                        transactionHistoryDataPojoObject.setTransactionId(text);

                    } else if (tagName.equalsIgnoreCase("invoiceNumber")) {
                        transactionHistoryDataPojoObject.setInvoiceNumber(text);

                    } else if (tagName.equalsIgnoreCase("phoneNumber")) {
                        transactionHistoryDataPojoObject.setPhoneNumber(text);

                    } else if (tagName.equalsIgnoreCase("transactionType")) {
                        transactionHistoryDataPojoObject.setTransactionType(text);

                    } else if (tagName.equalsIgnoreCase("authId")) {
                        transactionHistoryDataPojoObject.setAuthId(text);
                    } else if (tagName.equalsIgnoreCase("origin_date")) {
                        transactionHistoryDataPojoObject.setOriginDate(text);
                    } else if (tagName.equalsIgnoreCase("txn_date")) {
                        transactionHistoryDataPojoObject.setTxnDate(text);
                    } else if (tagName.equalsIgnoreCase("status")) {
                        transactionHistoryDataPojoObject.setStatus(text);
                    }
                }
                // next moves to the following event; the loop stops once it reports END_DOCUMENT.
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            // A malformed document stops the walk here. The list is returned with the records
            // completed before the error; a record still open at that point is not added.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return transactionHistoryDataList;
    }
    
    
    /**
     * Flattens an XML string into a map. Each attribute is stored under its element name joined to
     * the attribute name, and each closing tag stores the element's text under the element name.
     * Trace for <Result Status="OK"><Code>00</Code></Result>: the Result tag puts ResultStatus=OK,
     * the end of Code puts Code=00 and clears the text, and the end of Result puts Result="". A
     * repeated name keeps the last value.
     */
    public HashMap<String,String> parseTransactionResponse(String is) {
    	 HashMap<String,String> map = new HashMap<String,String>();
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();

            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // We will get the XML from an input stream
            xpp.setInput(new ByteArrayInputStream(is.getBytes("windows-1256")), null);
            
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                	text = "";
                	// Attributes can only be read here, because the pull parser exposes them only
                	// while it is positioned on an opening tag.
                	int attrCount=xpp.getAttributeCount();
                	for(int i=0;i<attrCount;i++){
                		String attr=xpp.getAttributeName(i);
                		// An auto-flushing UTF-8 PrintStream over System.out is built for each
                		// attribute, so every line is written at once. Its constructor can throw
                		// UnsupportedEncodingException, an IOException, which the catch below
                		// handles.
                		PrintStream out = new PrintStream(System.out,
                				  true, "UTF-8"); 
                		String value= xpp.getAttributeValue(null, attr);
                		out.println("Atrtibute Name:"+attr+", Attribute Value:"+value);
                		// The keys are joined with no separator, so attribute Status on Result
                		// becomes ResultStatus. An element actually named ResultStatus would share
                		// that key, and whichever is written later wins.
                		map.put(tagName+attr, value);
                	}
                } else if (eventType == XmlPullParser.TEXT) {
                    // Whitespace between tags is not an element's text.
                    if (!xpp.isWhitespace()) text = xpp.getText();
                } else if (eventType == XmlPullParser.END_TAG) {
                		// The text is reset at each opening and closing tag, so an empty element,
                		// or a parent closing after its children, is put as "".
                		Log.d("Tag Name:" + tagName, "TagValue:"+text);
                		// Every closing tag writes an entry, the root's included, so container
                		// elements also appear as keys, usually with "".
                		map.put(tagName, text);
                		text = "";
                }
                
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            // An error ends the walk and the map keeps the entries written before it. getBytes
            // with windows-1256 can throw UnsupportedEncodingException, which comes to the
            // IOException branch and leaves the map empty.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return map;
    }
    
    
    /**
     * Builds a ReconciliationResult from nested elements, matching names case-sensitively. The
     * expected nesting is CardScheme holding Totals holding Total. Each Total is added to the
     * current HostTotals at once. A closing Totals adds that HostTotals to the current
     * CardSchemeTotals, and a closing CardScheme adds that to the result. Retailer and Campaign
     * are attached when they close, and leaf elements such as MerchantID give their text at
     * closing.
     */
    public ReconciliationResult parseReconciliationResponse(String is) {
    	ReconciliationResult reconciliationResult = new ReconciliationResult();
    	// The holders are created before the loop, so a child met before its parent writes into an
    	// object and not into a null reference.
    	CardSchemeTotals cardSchemeTotals = new CardSchemeTotals();
    	HostTotals hostTotals= new HostTotals();
    	TransactionTotal transactionTotal = new TransactionTotal();
    	// A single Campaign serves the whole document. QrCodeData and CampaignText fill it
    	// wherever they appear, and a closing Campaign attaches it.
    	Campaign campaign = new Campaign();
    	Retailer retailer = new Retailer();
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            // We will get the XML from an input stream

            xpp.setInput(new ByteArrayInputStream(is.getBytes("windows-1256")), null);
            
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName =  xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                	text = "";
                	int attrCount=xpp.getAttributeCount();
                	// Only the Status attribute of Result is read; any other attribute on it is
                	// skipped.
                	if(tagName.equals("Result")){
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("Status")){
                			// The value is read by the same index as the name just matched, so it
                			// belongs to the Status attribute.
                			String status= xpp.getAttributeValue(i);
                			reconciliationResult.setResult(status);
                			}
                		}
                	}
                	else if(tagName.equals("Totals")){
                		// Each Totals starts a fresh HostTotals named from its English and Arabic
                		// name attributes. The Total elements inside it are added to this object.
                		hostTotals = new HostTotals();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("EnglishName")){
                    			hostTotals.setName(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("ArabicName")){
                				hostTotals.setNameArb(xpp.getAttributeValue(i));
                			}
                		}
                	}
                	else if(tagName.equals("Total")){
                		// A Total is complete from its attributes alone, so it is built and added
                		// to the current HostTotals on its opening tag, with no closing step
                		// needed.
                		transactionTotal=new TransactionTotal();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("TxnTypeEng")){
                				transactionTotal.setTransactionType(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("TxnTypeArb")){
                				transactionTotal.setTransactionTypeArb(xpp.getAttributeValue(i));
                			}
							else if(attr.equals("Count")){
								transactionTotal.setCount(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TotalAmount")){
								transactionTotal.setTotal(xpp.getAttributeValue(i));
		            		}
                		}
                		hostTotals.addTotal(transactionTotal);
                	}
                	else if(tagName.equals("CardSchemeTotals")){
                		
                	}
                	else if(tagName.equals("CardScheme")){
                		// A CardScheme opening tag replaces the current CardSchemeTotals, so any
                		// Totals that close after it go into this scheme's entry.
                		cardSchemeTotals = new CardSchemeTotals();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("CardSchemeEng")){
                				cardSchemeTotals.setName(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("CardSchemeArb")){
                				cardSchemeTotals.setNameArb(xpp.getAttributeValue(i));
                			}
                		}
	
                	}
                	else if(tagName.equals("TransactionType")){
                		// TransactionType goes onto the result itself, not into a Totals or
                		// CardScheme. With several such elements, the last one's attributes win.
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("English")){
                				reconciliationResult.setTransactionType(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("Arabic")){
                				reconciliationResult.setTransactionTypeArb(xpp.getAttributeValue(i));
                			}
                		}
                	}
                	else if(tagName.equals("Retailer")){
                		// Filled from attributes here and attached to the result on the closing
                		// tag. The address attributes use lower-case underscore names that must
                		// match exactly.
                		retailer = new Retailer();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("RetailerNameEng")){
                				retailer.setName(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("RetailerNameArb")){
                				retailer.setNameArb(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("address_eng_1")){
                				retailer.setAddress1(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("address_eng_2")){
                				retailer.setAddress2(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("address_arb_1")){
                				retailer.setAddressArb1(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("address_arb_2")){
                				retailer.setAddressArb2(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("download_phone")){
                				retailer.setPhone(xpp.getAttributeValue(i));
                			}
                		}
                	}
                } else if (eventType == XmlPullParser.TEXT) {
                    // Unlike the map parsers, this one has no whitespace filter. A leaf element
                    // such as BankId still gets its own content, because the reset at its opening
                    // tag is followed only by its own text.
                    text = xpp.getText();
                } else if (eventType == XmlPullParser.END_TAG) {
                		Log.d("Tag Name:" + tagName, ", TagValue:"+text);
                		// The retailer is attached here because its attributes were already read
                		// at the opening tag.
                		if(tagName.equals("Retailer")){
                			reconciliationResult.setRetailer(retailer);
                		}
                		else if(tagName.equals("BankId")){
                			reconciliationResult.setBankID(text);
                		}
                		else if(tagName.equals("MerchantID")){
                			reconciliationResult.setMerchantID(text);
                		}
                		else if(tagName.equals("TerminalID")){
                			reconciliationResult.setTerminalID(text);
                		}
                		else if(tagName.equals("MCC")){
                			reconciliationResult.setMcc(text);
                		}
                		else if(tagName.equals("STAN")){
                			reconciliationResult.setSTAN(text);
                		}
                		else if(tagName.equals("Version")){
                			reconciliationResult.setVersion(text);
                		}
                		else if(tagName.equals("QrCodeData")){
                			campaign.setRrCodeData(text);
                		}
                		else if(tagName.equals("CampaignText")){
                			campaign.setCampaignText(text);
                		}
                		else if(tagName.equals("Campaign")){
                			// Attaching at close means that QrCodeData and CampaignText nested
                			// inside Campaign have already been filled in.
                			reconciliationResult.setCampaign(campaign);
                		}
                		else if(tagName.equals("Totals")){
                			// A closing Totals moves its HostTotals into the current
                			// CardSchemeTotals. Totals that close before any CardScheme opens go
                			// into the holder made before the loop.
                			cardSchemeTotals.addHostTotals(hostTotals);
                		}
                		else if(tagName.equals("CardScheme")){
                			reconciliationResult.addCardSchemeTotals(cardSchemeTotals);
                		}
                		
                }
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            // On error, the result holds everything attached so far. A holder still open, such as
            // a CardScheme without its closing tag, is left out.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return reconciliationResult;
    }

    /**
     * Reads the whole stream into one string, then parses it into the shared responseParsed,
     * filling fields from closing tags matched without regard to case. readLine drops line
     * endings, so lines are joined with nothing between them: a value split over two lines as 12
     * and 34 becomes 1234.
     */
    public Response xmlParsing(InputStream in) throws XmlPullParserException {

        String line = null;
        // Starts as null but is set to "" at every opening tag, so it is never null when a closing
        // tag reads it.
        String tagText = null;
        // No charset is given, so the stream is decoded with the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder xmlStrBuilder = new StringBuilder();
        do {
            try {
                // A read error ends the reading; what was read so far is parsed.
                line = reader.readLine();
            } catch (IOException e1) {
                e1.printStackTrace();
                line = null;
            }
            // readLine gives null at the end of the stream, which ends the loop. The check also
            // keeps StringBuilder from appending the word "null".
            if (line != null) {
                xmlStrBuilder = xmlStrBuilder.append(line);
            }
        } while (line != null);

        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();

            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            // The joined string is read through a StringReader, so no byte decoding happens at
            // this step.
            xpp.setInput(new StringReader(xmlStrBuilder.toString()));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();

                if (eventType == XmlPullParser.START_TAG) {
                    // The result of this comparison is discarded. An opening tag only resets the
                    // text, so an empty element gives "".
                    tagName.equalsIgnoreCase("TransactionResponse");
                    tagText = "";
                } else if (eventType == XmlPullParser.TEXT) {
                    // Whitespace between tags also overwrites the buffer. This only affects an
                    // element read after one of its children has closed.
                    tagText = xpp.getText();

                } else if (eventType == XmlPullParser.END_TAG) {

                    if (tagName.equalsIgnoreCase("TransactionResponse")) {
                        // the root element carries no value of its own
                    } else if (tagName.equalsIgnoreCase("errorCode")) {
                        responseParsed.setErrorCode(tagText);
                    } else if (tagName.equalsIgnoreCase("errorMessage")) {
                        responseParsed.setErrorMessage(tagText);
                    } else if (tagName.equalsIgnoreCase("switchTxnId")) {
                        responseParsed.setSwitchTxnId(tagText);
                    } else if (tagName.equalsIgnoreCase("sppsTxnId")) {
                        responseParsed.setSppsTxnId(tagText);
                    } else if (tagName.equalsIgnoreCase("txnAmount")) {
                        responseParsed.setTxnAmount(tagText);
                    } else if (tagName.equalsIgnoreCase("authResponseCode")) {
                        responseParsed.setAuthResponseCode(tagText);
                    }

                }

                eventType = xpp.next();

            }
        } catch (Exception e) {
            // Any exception, checked or not, is caught and logged here. The method then returns
            // responseParsed as filled up to the failing event instead of throwing.
            Log.e("Exception: ", e.toString());
        }
        return responseParsed;
    }
    
    
    /**
     * Parses a transaction request. Like the response parsers, it resets text to "" at each
     * opening tag, so an empty element gives "" rather than the previous element's text.
     */
    public TransactionRequest parseTransactionRequest(String is) {
    	TransactionRequest transactionRequest = new TransactionRequest();
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            // getBytes without a charset uses the platform default. The parser is given no
            // encoding, so it takes one from the XML declaration or falls back to its default.
            xpp.setInput(new ByteArrayInputStream(is.getBytes()), null);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                	text = "";
                }
                else if (eventType == XmlPullParser.TEXT) {
                    text = xpp.getText();
                }
                else if (eventType == XmlPullParser.END_TAG) {
                    // Names match without regard to case, so COMMAND or command also sets the
                    // type.
                    if (tagName.equalsIgnoreCase("Command")) {
                    	// The Command text is converted by TransactionType.getTransactionType;
                    	// every other field below is stored as the text read.
                    	transactionRequest.setTransactionType(TransactionType.getTransactionType(text));
                    } else if (tagName.equalsIgnoreCase("Amount")) {
                    	transactionRequest.setTransactionAmount(text);
                    } else if (tagName.equalsIgnoreCase("Cashback")) {
                    	transactionRequest.setCashbackAmount(text);
                    } else if (tagName.equalsIgnoreCase("PrintFlag")) {
                    	transactionRequest.setPrintFlag(text);
                    } else if (tagName.equalsIgnoreCase("Phone")) {
                    	transactionRequest.setPhoneNumber(text);
                    } else if (tagName.equalsIgnoreCase("Email")) {
                    	transactionRequest.setEmail(text);
                    } else if (tagName.equalsIgnoreCase("UserId")) {
                    	transactionRequest.setUserId(text);
                    } else if (tagName.equalsIgnoreCase("DeviceId")) {
                    	transactionRequest.setDeviceId(text);
                    } else if (tagName.equalsIgnoreCase("RRN")) {
                    	transactionRequest.setRrn(text);
                    } else if (tagName.equalsIgnoreCase("AuthCode")) {
                    	transactionRequest.setAuthCode(text);
                    } else if (tagName.equalsIgnoreCase("MaskedPAN")) {
                    	transactionRequest.setMaskedPan(text);
                    } else if (tagName.equalsIgnoreCase("AdditionalData")) {
                    	transactionRequest.setAdditionalData(text);
                    }
                }
                
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            // On error, the request keeps the fields set before the failing event; a field whose
            // closing tag was not reached stays unset.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return transactionRequest;
    }
    
    
    
    
    
    
    
    /**
     * Builds AppSettings from sections made only of attributes and from text elements, matching
     * names case-sensitively. KeysVersion, Integration, LOCAL, Destination and Configuration each
     * build a new object from their attributes and set it on the opening tag, so a repeated
     * section is set again with the later values. Version, TerminalID, SerialNumber and
     * GpsLocation give their text on closing.
     */
    public AppSettings parseAppSettingsResponse(String is) {
    	AppSettings appSettings = new AppSettings();
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new ByteArrayInputStream(is.getBytes("windows-1256")), null);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                	text = "";
                	int attrCount=xpp.getAttributeCount();
                	if(tagName.equals("KeysVersion")){
                		KeysVersion keysVersion = new KeysVersion();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("Host")){
                				keysVersion.setHost(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("SSL")){
                				keysVersion.setSsl(xpp.getAttributeValue(i));
                			}
                		}
                		appSettings.setKeysVersion(keysVersion);
                	}
                	else if(tagName.equals("Integration")){
                		Integration integration = new Integration();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("Type")){
                				integration.setType(xpp.getAttributeValue(i));
                			}
                		}
                		appSettings.setIntegration(integration);
                	}
                	else if(tagName.equals("LOCAL")){
                		// LOCAL and Destination both fill an IPAddress. Only Destination also
                		// reads Port, NII and TerminalType, and both match the gateway under the
                		// attribute name GetWay.
                		IPAddress ipAddress = new IPAddress();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("IP")){
                				ipAddress.setIP(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("SubnetMask")){
                				ipAddress.setSubnetMask(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("GetWay")){
                				ipAddress.setGateWay(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("DNS")){
                				ipAddress.setDNS(xpp.getAttributeValue(i));
                			}
                		}
                		appSettings.setLocalIP(ipAddress);
                	}
                	else if(tagName.equals("Destination")){
                		IPAddress ipAddress = new IPAddress();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("IP")){
                				ipAddress.setIP(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("SubnetMask")){
                				ipAddress.setSubnetMask(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("GetWay")){
                				ipAddress.setGateWay(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("DNS")){
                				ipAddress.setDNS(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("Port")){
                				ipAddress.setPort(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("NII")){
                				ipAddress.setNII(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("TerminalType")){
                				ipAddress.setTerminalType(xpp.getAttributeValue(i));
                			}
                		}
                		appSettings.setDestinationIP(ipAddress);
                	}
                	else if(tagName.equals("Configuration")){
                		Configuration configuration = new Configuration();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("AutoRecon")){
                				configuration.setAutoRecon(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("InstantRecon")){
                				configuration.setInstantRecon(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("InstantAdvice")){
                				configuration.setInstantAdvice(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("GUI")){
                				configuration.setGUI(xpp.getAttributeValue(i));
                			}
                		}
                		appSettings.setAppConfiguration(configuration);
                	}
                } else if (eventType == XmlPullParser.TEXT) {
                    text = xpp.getText();
                } else if (eventType == XmlPullParser.END_TAG) {
                		Log.d("Tag Details: ", "Tag Name:" + tagName + ", TagValue:"+text);
                        if (tagName.equals("Version")) {
                        	// Version here is element text, not an attribute: <Version>3</Version>
                        	// gives "3" and <Version/> gives "".
                        	appSettings.setVersion(text);
                        }else if (tagName.equals("TerminalID")) {
                        	appSettings.setTerminalID(text);
                        }else if (tagName.equals("SerialNumber")) {
                        	appSettings.setSerialNumber(text);
                        }else if (tagName.equals("GpsLocation")) {
                        	appSettings.setGpsLocation(text);
                        }
                }
                
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return appSettings;
    }
    
    
    
    
    /**
     * Returns one CardScheme for each CardScheme element, in document order, filled only from
     * attributes. Element text and closing tags are not used, and this method leaves the shared
     * text field alone. An attribute whose name is not matched below, including one spelled with
     * other capitals, is skipped. With no CardScheme elements, the list is empty.
     */
    public List<CardScheme> parseCardSchemeResponse(String is) {
    	List<CardScheme> cardSchemes = new ArrayList<CardScheme>();
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new ByteArrayInputStream(is.getBytes("windows-1256")), null);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                	// The attribute count is read for every opening tag but used only when the tag
                	// is CardScheme.
                	int attrCount=xpp.getAttributeCount();
                	if(tagName.equals("CardScheme")){
                		CardScheme cardScheme = new CardScheme();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("Scheme_ID")){
                				cardScheme.setSchemeID(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("SchemeNameEng")){
                				cardScheme.setSchemeNameEng(xpp.getAttributeValue(i));
                			}
							else if(attr.equals("Term")){
								cardScheme.setTerm(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("Merch")){
								cardScheme.setMerch(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("MCC")){
								cardScheme.setMCC(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("ACCQUIRER")){
								cardScheme.setAcquirer(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("MaxCASHBACK")){
								cardScheme.setMaxCashback(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("MaxAMOUNTTRANS")){
								cardScheme.setMaxAmountTrans(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("ENABLEEMV")){
								cardScheme.setEnableEmv(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("SERVICECODE")){
								cardScheme.setServiceCode(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("OfflineRefundFlag")){
								cardScheme.setOfflineRefundFlag(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("FLOORLIMIT")){
								cardScheme.setFloorLimit(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("FALLBACKLIMIT")){
								cardScheme.setFallbackLimit(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("LUHNCHECK")){
								cardScheme.setLuhnCheck(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TransAllowed")){
								cardScheme.setTransAllowed(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("CardHolderAuth")){
								cardScheme.setCardHolderAuth(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("SupervisorAuth")){
								cardScheme.setSupervisorAuth(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("ManualEntryAllowed")){
								cardScheme.setManualEntryAllowed(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("MaxtransAmountFlag")){
								cardScheme.setMaxtransAmountFlag(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("Prefix")){
								cardScheme.setPrefix(xpp.getAttributeValue(i));
		            		}
                		}
                		// Added after all its attributes are read. Entries with the same Scheme_ID
                		// are kept as separate objects, not merged.
                		cardSchemes.add(cardScheme);
                	}
                } 
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cardSchemes;
    }
    
    /**
     * Follows the same pattern as the card scheme parser. Each PublicKey element becomes one
     * PublicKey built from its attributes and appended in document order. Text and closing tags
     * are ignored.
     */
    public List<PublicKey> parsePublicKeysResponse(String is) {
    	List<PublicKey> publicKeys = new ArrayList<PublicKey>();
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new ByteArrayInputStream(is.getBytes("windows-1256")), null);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                	int attrCount=xpp.getAttributeCount();
                	if(tagName.equals("PublicKey")){
                		PublicKey publicKey = new PublicKey();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("Key")){
                				publicKey.setKey(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("PublicKeyLength")){
                				publicKey.setPublicKeyLength(xpp.getAttributeValue(i));
                			}
							else if(attr.equals("RID")){
								publicKey.setRID(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("KeyIndex")){
								publicKey.setKeyIndex(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("PublicKeyExponent")){
								publicKey.setPublicKeyExponent(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("PublicKeyExpiryDate")){
								publicKey.setPublicKeyExpiryDate(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("PublicKeyChecksum")){
								publicKey.setPublicKeyChecksum(xpp.getAttributeValue(i));
		            		}
                		}
                		// No merging takes place: two elements with the same RID and KeyIndex give
                		// two entries.
                		publicKeys.add(publicKey);
                	}
                } 
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return publicKeys;
    }
    
    /**
     * Each Application element becomes one Application built from its attributes and appended in
     * document order. Nested text and other elements are ignored.
     */
    public List<Application> parseAIDListResponse(String is) {
    	List<Application> applications = new ArrayList<Application>();
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new ByteArrayInputStream(is.getBytes("windows-1256")), null);
            
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                	int attrCount=xpp.getAttributeCount();
                	if(tagName.equals("Application")){
                		Application application = new Application();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("AID")){
                				application.setAID(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("AIDVersion")){
                				application.setAIDVersion(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("AIDFullMatch")){
                				application.setAIDFullMatch(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("DenialActionCode")){
                				application.setDenialActionCode(xpp.getAttributeValue(i));
		            		}
                			else if(attr.equals("OnlineActionCode")){
                				application.setOnlineActionCode(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("DefaultActionCode")){
								application.setDefaultActionCode(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TargetPercent")){
								application.setTargetPercent(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("MaxPercent")){
								application.setMaxPercent(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("ThresholdAmount")){
								application.setThresholdAmount(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TDOL")){
								application.setTDOL(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("DDOL")){
								application.setDDOL(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("EMVAdditionalTags")){
								application.setEMVAdditionalTags(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("AIDLabel")){
								application.setAIDLabel(xpp.getAttributeValue(i));
		            		}
                		}
                		applications.add(application);
                	}
                } 
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return applications;
    }
    
    

    /**
     * Each ConnectionData element gives one CommSettings. Its primary fields and the second set
     * (IPAddress2, TCPPort2, RETRIES2, TIMEOUT2, TELEPHONE2, APN2) are read from the same element.
     * The list keeps document order; PRIORITY is stored but not used to sort.
     */
    public List<CommSettings> parseCommSettingsResponse(String is) {
    	List<CommSettings> commSettingsList = new ArrayList<CommSettings>();
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new ByteArrayInputStream(is.getBytes("windows-1256")), null);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                	int attrCount=xpp.getAttributeCount();
                	if(tagName.equals("ConnectionData")){
                		CommSettings commSettings = new CommSettings();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("PRIORITY")){
                				commSettings.setPriority(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("ConnectionType")){
                				commSettings.setConnectionType(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("IPAddress")){
                				commSettings.setIPAddress(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("TCPPort")){
                				commSettings.setTCPPort(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("RETRIES")){
								commSettings.setRetries(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TIMEOUT")){
								commSettings.setTimeout(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("IPAddress2")){
								commSettings.setIPAddress2(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TCPPort2")){
								commSettings.setTCPPort2(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("RETRIES2")){
								commSettings.setRetries2(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TIMEOUT2")){
								commSettings.setTimeout2(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TELEPHONE")){
								commSettings.setTelephone(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("APN")){
								commSettings.setApn(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TELEPHONE2")){
								commSettings.setTelephone2(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("APN2")){
								commSettings.setApn2(xpp.getAttributeValue(i));
		            		}
                		}
                		commSettingsList.add(commSettings);
                	}
                } 
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return commSettingsList;
    }
    
    /**
     * Builds DeviceSpecificFlags. Each CARDSCHEME opening tag adds a ContactlessParam, built from
     * its attributes, to a local list, and a closing ContactlessParam hands that list to the
     * flags. The other flags come from the text of leaf elements at their closing tags. If no
     * ContactlessParam closes, the list is never set.
     */
    public DeviceSpecificFlags parseDeviceSpecificResponse(String is) {
    	DeviceSpecificFlags deviceSpecificFlags = new DeviceSpecificFlags();
    	// One list serves the whole document, so CARDSCHEME elements from several ContactlessParam
    	// groups all end up in it.
    	List<ContactlessParam> contactlessParams = new ArrayList<ContactlessParam>();
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new ByteArrayInputStream(is.getBytes("windows-1256")), null);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                	text = "";
                	int attrCount=xpp.getAttributeCount();
                	// CARDSCHEME must match in upper case exactly; an element spelled CardScheme
                	// is ignored here.
                	if(tagName.equals("CARDSCHEME")){
                		ContactlessParam contactlessParam = new ContactlessParam();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("ID")){
                				contactlessParam.setID(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("TranCtlsLimit")){
                				contactlessParam.setTranCtlsLimit(xpp.getAttributeValue(i));
                			}
							else if(attr.equals("CVMCtlsReqLimit")){
								contactlessParam.setCVMCtlsReqLimit(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("CtlsFloorLimit")){
								contactlessParam.setCtlsFloorLimit(xpp.getAttributeValue(i));
		            		}
                		}
                		// Added at the opening tag, because a ContactlessParam is complete once
                		// its attributes are read.
                		contactlessParams.add(contactlessParam);
                	}
                } else if (eventType == XmlPullParser.TEXT) {
                    text = xpp.getText();
                } else if (eventType == XmlPullParser.END_TAG) {
                		Log.d("Tag Name:" + tagName, ", TagValue:"+text);
                		if(tagName.equals("ContactlessParam")){
                			// Handing the list over at close means every CARDSCHEME nested inside
                			// ContactlessParam is already in it.
                			deviceSpecificFlags.setContactlessParams(contactlessParams);
                		}
                		else if(tagName.equals("MAXSAFDepth")){
                			deviceSpecificFlags.setMAXSAFDepth(text);
                		}
                		else if(tagName.equals("MAXSAFAmount")){
                			deviceSpecificFlags.setMAXSAFAmount(text);
                		}
                		else if(tagName.equals("IdleTime")){
                			deviceSpecificFlags.setIdleTime(text);
                		}
                		else if(tagName.equals("MAXReconAmount")){
                			deviceSpecificFlags.setMAXReconAmount(text);
                		}
                		else if(tagName.equals("MAXReconCount")){
                			deviceSpecificFlags.setMAXReconCount(text);
                		}
                		else if(tagName.equals("QRPrintIndicator")){
                			deviceSpecificFlags.setQRPrintIndicator(text);
                		}
                		else if(tagName.equals("GPSLocation")){
                			deviceSpecificFlags.setGPSLocation(text);
                		}	
                }
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return deviceSpecificFlags;
    }
    
    /**
     * Builds RetailerData from attributes alone. A RetailerData element gives the retailer and an
     * ACQUIRERData element gives the acquirer data, each set as soon as its opening tag is read.
     * Text is buffered and logged at closing tags but stored nowhere.
     */
    public RetailerData parseRetailerDataResponse(String is) {
    	RetailerData retailerData = new RetailerData();
    	
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new ByteArrayInputStream(is.getBytes("windows-1256")), null);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                if (eventType == XmlPullParser.START_TAG) {
                	int attrCount=xpp.getAttributeCount();
                	if(tagName.equals("RetailerData")){
                		// The full class name is needed because the simple name Retailer already
                		// refers to the imported com.galvevik.mpossdk.api.Retailer, which the
                		// reconciliation parser uses.
                		com.galvevik.mpossdk.api.data.retailer.Retailer retailer = new com.galvevik.mpossdk.api.data.retailer.Retailer();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("RetailerNameEng")){
                				retailer.setRetailerNameEng(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("RetailerNumber")){
                				retailer.setRetailerNumber(xpp.getAttributeValue(i));
                			}
							else if(attr.equals("DownloadPhone")){
								retailer.setDownloadPhone(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TERMINALSERIALNO")){
								retailer.setTerminalSerialNo(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("CurrencyCode")){
								retailer.setCurrencyCode(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("CountryCode")){
								retailer.setCountryCode(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("CurrencyExponent")){
								retailer.setCurrencyExponent(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("EmvEermType")){
								retailer.setEmvEermType(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("CurrencySymbolEng")){
								retailer.setCurrencySymbolEng(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("CurrencySymbolArb")){
								retailer.setCurrencySymbolArb(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("RETAILERLANGUAGE")){
								retailer.setRetailerLanguage(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("AUTOLOADFALG")){
								retailer.setAutoLoadFlag(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("SAFRETRYLIMIT")){
								retailer.setSAFRetryLimit(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("SAFLIMIT")){
								retailer.setSAFLimit(xpp.getAttributeValue(i));
		            		}
                		}
                		// Set at the opening tag, because all the retailer's values come from
                		// attributes.
                		retailerData.setRetailer(retailer);
                	}
                	else if(tagName.equals("ACQUIRERData")){
                		AcquirerData acquirerData = new AcquirerData();
                		for(int i=0;i<attrCount;i++){
                			String attr=xpp.getAttributeName(i);
                			if(attr.equals("NEXTDOWNLOADTIME")){
                				acquirerData.setNextDownloadTime(xpp.getAttributeValue(i));
                			}
                			else if(attr.equals("NEXTRECONTIME")){
                				acquirerData.setNextReconTIme(xpp.getAttributeValue(i));
                			}
							else if(attr.equals("TERMINALCAPABILITY")){
								acquirerData.setTerminalCapability(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("ADDTIONCAPABILITY")){
								acquirerData.setAddtionalCapability(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("TERMINALID")){
								acquirerData.setTerminalId(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("ACCEPTORID")){
								acquirerData.setAcceptorId(xpp.getAttributeValue(i));
		            		}
							else if(attr.equals("ACQUIRERINSTITID")){
								acquirerData.setAcquirerInstId(xpp.getAttributeValue(i));
		            		}
                		}
                		retailerData.setAcquirerData(acquirerData);
                	}
                } else if (eventType == XmlPullParser.TEXT) {
                    text = xpp.getText();
                } else if (eventType == XmlPullParser.END_TAG) {
                		// Closing tags only log here; nothing in RetailerData is read from element
                		// text.
                		Log.d("Tag Name:" + tagName, ", TagValue:"+text);
                }
                
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return retailerData;
    }
    
    /**
     * Flattens the XML the same way as parseTransactionResponse. Attributes go under the element
     * name plus the attribute name, element text goes under the element name, whitespace-only text
     * is ignored, and the buffer is cleared after each closing tag. For <Pos
     * Id="7"><Data>AB</Data></Pos>, the map becomes PosId=7, Data=AB and Pos="".
     */
    public HashMap<String,String> parseEncryptedPosResponse(String is) {
   	 HashMap<String,String> map = new HashMap<String,String>();
       try {
           XmlPullParserFactory factory = null;
           factory = XmlPullParserFactory.newInstance();

           factory.setNamespaceAware(true);
           XmlPullParser xpp = factory.newPullParser();

           // We will get the XML from an input stream
           xpp.setInput(new ByteArrayInputStream(is.getBytes("windows-1256")), null);
           
           int eventType = xpp.getEventType();
           while (eventType != XmlPullParser.END_DOCUMENT) {
               String tagName = xpp.getName();
               if (eventType == XmlPullParser.START_TAG) {
               	text = "";
               	int attrCount=xpp.getAttributeCount();
               	for(int i=0;i<attrCount;i++){
               		String attr=xpp.getAttributeName(i);
               		PrintStream out = new PrintStream(System.out,
               				  true, "UTF-8"); 
               		String value= xpp.getAttributeValue(null, attr);
               		out.println("Atrtibute Name:"+attr+", Attribute Value:"+value);
               		// A repeated element with the same attribute overwrites the earlier value, so
               		// only the last occurrence is kept.
               		map.put(tagName+attr, value);
               	}
               } else if (eventType == XmlPullParser.TEXT) {
                   // The whitespace check keeps the newline and indentation after a closing child
                   // from being stored as the parent's value.
                   if (!xpp.isWhitespace()) text = xpp.getText();
               } else if (eventType == XmlPullParser.END_TAG) {
               		Log.d("Tag Name:" + tagName, "TagValue:"+text);
               		map.put(tagName, text);
               		// Clearing here means a parent that closes after its children is stored as ""
               		// and not as its last child's text.
               		text = "";
               }
               
               eventType = xpp.next();
           }

       } catch (XmlPullParserException e) {
           // An error ends the walk and the map keeps the entries written so far. An unsupported
           // charset name in getBytes comes to the IOException branch instead, with the map still
           // empty.
           e.printStackTrace();
       } catch (IOException e) {
           e.printStackTrace();
       }

       return map;
   }
}
