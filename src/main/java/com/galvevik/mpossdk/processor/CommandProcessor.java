package com.galvevik.mpossdk.processor;

import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.galvevik.mpossdk.api.ConnectionType;
import com.galvevik.mpossdk.api.MPOSServiceCallback;
import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.bluetooth.DeviceDataListener;
import com.galvevik.mpossdk.commands.CommandRequest;
import com.galvevik.mpossdk.connection.ConnectionCallback;
import com.galvevik.mpossdk.connection.ConnectionManager;
import com.galvevik.mpossdk.connection.ConnectionSettings;
import com.galvevik.mpossdk.parser.XmlPullParserHandler;
import com.galvevik.mpossdk.util.HEXUtils;
import com.galvevik.mpossdk.util.SecureUtils;
import com.galvevik.mpossdk.wifi.SocketClient;

/**
 * This class process the pos command response based on the given request
 */
public class CommandProcessor implements ConnectionCallback, DeviceDataListener {

    /**
     * 6 is the ASCII acknowledge control byte. A reply starting with either value counts as a
     * positive answer to an existence check.
     */
    protected static final byte ACK = 6;
    protected static final byte ACK2 = 2;
    /**
     * Holds response text assembled across several reads. A new XML declaration restarts it.
     */
    StringBuilder responseString = new StringBuilder();
    int timeout;
    boolean checkExistenceRequired;
    Status successStatusCode;
    Status timeoutStatusCode;
    MPOSServiceCallback callback;
    ConnectionManager connectionManager;
    CommandRequest request;
    /**
     * The closing tag of this element marks a complete response. Subclasses replace it with their
     * own root element.
     */
    String xmlTag = "POS_Response";
    boolean isEncryptedResponse = false;
    /**
     * True from start until cancelTransaction.
     */
    boolean inProgress = false;

    /**
     * Created in start and cleared in cancelTransaction. A null value means no timer is pending.
     */
    private Handler timeoutHandler = null;

    /**
     * This constructor constructs the command processor with all the common parameters
     * required for processing the response.
     * @param timeout The timeout value based on the command.
     * @param checkExistenceRequired That represents if the interface need to check on connection exists.
     * @param successStatusCode The success code based on the command.
     * @param timeoutStatusCode The timeout code based on the command.
     * @param request The command request that need to convey to the payment device.
     * @param connectionManager The connection manager that will do the sending and receiving of data.
     */
    public CommandProcessor(int timeout, boolean checkExistenceRequired, Status successStatusCode, Status timeoutStatusCode, CommandRequest request, ConnectionManager connectionManager) {
        this.timeout = timeout;
        this.checkExistenceRequired = checkExistenceRequired;
        this.successStatusCode = successStatusCode;
        this.timeoutStatusCode = timeoutStatusCode;
        this.connectionManager = connectionManager;
        this.request = request;
    }

    /**
     * This method start with setting and timer value, and subscribe the connection callback
     * and then initiate the command to send
     */
    public boolean start() {
        inProgress = true;
        // Handler() binds to the calling thread's Looper, so start must run on a thread that has
        // one. The timeout also runs on that thread.
        timeoutHandler = new Handler();
        // The encrypted envelope is always matched on POS_Response, overriding any tag a subclass
        // set.
        if(this.isEncryptedResponse)
        {
            this.xmlTag = "POS_Response";
        }

        // The listener is registered before the request is sent, so an immediate reply still
        // reaches this processor.
        connectionManager.setDataListener(this);
        // The timer is armed before sending. It reports the timeout status and tears down the
        // transaction unless cancelTransaction removes it first.
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onFailed(timeoutStatusCode.getCode(), timeoutStatusCode.getDescription());
                } catch (Exception e)
                {
                    Log.e("Exception:", "callback context is null");
                }
                cancelTransaction();
            }
        }, timeout*1000);
        connectionManager.sendRequest(this.request.getRequest(), callback);
        return true;
    }

    /**
     * This method will set the callback of the request
     * @param callback The callback that need to notified shown by the interface.
     */
    public void setCallback(MPOSServiceCallback callback) {
        this.callback = callback;
    }

    /**
     * This overridden method will receive the notification of the error while sending the command.
     * @param statusCode the Error code of the error for sending the command to connection interface
     */
    @Override
    public void onError(Status statusCode) {
        callback.onFailed(statusCode.getCode(), statusCode.getDescription());
    }

    /**
     * This overridden method receive the response from the payment device.
     * @param data That is the receiving data in bytes.
     */
    @Override
    public void onSerialReadRaw(byte[] data) {
        // A response may arrive split over several reads, so the text is joined until the closing
        // tag appears. The bytes are decoded with the platform default charset.
        String dataInString = new String(data);
        Log.d("BT Data Received HEX: ", HEXUtils.byteArrayToHexString(data));
        Log.d("Received data String:", dataInString);


        // A chunk containing a declaration starts a new response from that point, and the last
        // declaration wins.
        int xmlTagIndex = dataInString.lastIndexOf("<?xml version=\"1.0\"");
        if(xmlTagIndex >= 0){
            responseString = new StringBuilder();
            responseString.append(dataInString.substring(xmlTagIndex));
        }else if(responseString.indexOf("<?xml version=\"1.0\"") >= 0){
            responseString.append(dataInString);
        }else{
            // Any other chunk is dropped. If it contains AAAAAA, the transaction also ends with a
            // general failure.
            if(dataInString.indexOf("AAAAAA") != -1) {
                try {
                    cancelTransaction();
                    callback.onFailed(Status.STATUS_GENERAL_FAILURE.getCode(), Status.STATUS_GENERAL_FAILURE.getDescription());
                }catch (Exception e)
                {
                    Log.e("Exception: ", "callback contenxt is null" );
                }
            }

            responseString = new StringBuilder();
            return;
        }
        Log.d("Concatenated String:", responseString.toString());
        int terminalResponseIndex = responseString.toString().indexOf("</"+xmlTag+">");
        // The response is still incomplete, so wait for further chunks until the timer fires.
        if (terminalResponseIndex == -1) {
            return;
        }
        String completeResponse = responseString.toString().substring(0, terminalResponseIndex+("</"+xmlTag+">").length());
        // Any text after the closing tag is discarded along with the buffer.
        responseString = new StringBuilder();
        Log.d("CompleteResponse", completeResponse);
        try
        {
            // Stops the timer and detaches the listener before the result is handed on. This
            // prevents a late timeout or a further chunk from reaching this processor.
            cancelTransaction();
        } catch(Exception e)
        {
            Log.e("Exception: ", "callback contenxt is null" );
        }

        if (!isEncryptedResponse) {
            onResponseReceived(completeResponse);
        } else {
            XmlPullParserHandler parser = new XmlPullParserHandler();
            // The Base64 payload is the value stored under xmlTag in the parsed envelope.
            String encPosResponse = parser.parseEncryptedPosResponse(completeResponse).get(xmlTag);
            Log.i("encPosResponse:", encPosResponse);

            byte[] key = "1234567890123456".getBytes();

            try {
                // Any decoding or decryption failure is reported as a general failure, and no
                // response is delivered.
                String decryptValue = SecureUtils.decrypt(key, Base64.decode(encPosResponse.getBytes(), Base64.NO_WRAP));
                onResponseReceived(decryptValue);
            } catch (Exception e){
                Log.e("Exception:", "Decrypting the data");
                callback.onFailed(Status.STATUS_GENERAL_FAILURE.getCode(), Status.STATUS_GENERAL_FAILURE.getDescription());
            }
        }
    }

    /**
     * This method will get notified when the response is received from the device.
     * @param data That is the receiving data in string.
     */
    protected void onResponseReceived(String data) {
    }

    /**
     * Hook for checking that the connection exists; does nothing by default.
     */
    protected void checkExistence()
    {
    }

    /**
     * This method will receive the success callback.
     */
    @Override
    public void onSuccess() {
    }

    /**
     * This method stops the timeout timer, detaches the data listener and, on a wifi
     * connection, cancels the socket transaction.
     */
    public void cancelTransaction() {
        if(timeoutHandler != null) {
            // Passing null removes every pending post on this handler, including the timeout.
            // Setting the field to null makes later calls skip this step.
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
        // Detaching the listener stops further reads from reaching this processor.
        connectionManager.setDataListener(null);
        inProgress = false;
        // Over wifi, the socket client's own transaction is cancelled as well.
        if(ConnectionSettings.getConnectionType() == ConnectionType.CONNECTION_TYPE_WIFI)
        {
            SocketClient client = SocketClient.getInstance(
                    ConnectionSettings.getIpAddress(),
                    ConnectionSettings.getPortNumber(),
                    null);
            client.cancelTransaction();
        }
    }

    /**
     * This method will notify the current command is in progress
     */
    public boolean isInProgress() {
        return inProgress;
    }

    /**
     * This method notifies the callback with the success status and the given result.
     * @param resultCode The result code; the success status is always reported.
     * @param resultMessage The result message; the success description is always reported.
     * @param result The completed result of the response received from the payment device.
     */
    protected void completeTransaction(int resultCode, String resultMessage, Object result) {
        try
        {
            callback.onComplete(Status.STATUS_SUCCESS.getCode(), Status.STATUS_SUCCESS.getDescription(), result);
            cancelTransaction();
        } catch(Exception e)
        {
            Log.e("Exception: ", "callback context is null" );
        }

    }

    /**
     * This overridden method will notify when the data has been written to the payment device.
     * @param data That is the data sent to the device in bytes.
     */
    @Override
    public void onSerialWriteRaw(byte[] data){

    }

    /**
     * This method will get the mock response to process and test the result flow.
     */
    @Override
    public String getMockResponse() {
        return "<?xml version=\"1.0\" standalone=\"no\" ?>" +
                "<AppSettings>" +
                "<Version>BUILD#3.007 Sxxx POS</Version>" +
                "<TerminalID>1234567812121250</TerminalID>" +
                "<SerialNumber>54001604</SerialNumber>" +
                "<KeysVersion Host=\"ASCERT\" SSL=\"DISABLED\"/>" +
                "<Integration Type=\"mada COMBINED ECR\" />" +
                "<LOCAL IP=\"192.168.1.177\" SubnetMask=\"255.255.255.0\" GetWay=\"192.168.1.1\" DNS=\"192.168.1.1\" />" +
                "<Destination IP=\"203.0.113.171\" Port=\"1000\" NII=\"0000\" TerminalType=\"09\"/>" +
                "<Configuration AutoRecon=\"0\" InstantRecon=\"0\" InstantAdvice=\"0\" GUI=\"0\"/>" +
                "<GpsLocation>N123456E1234568</GpsLocation>" +
                "</AppSettings>";
    }

}
