/*
 * web3j contract wrapper with one read-only call. getAuction builds the ABI function for a uint256
 * token id and returns a RemoteFunctionCall. When that call is sent, it runs eth_call and decodes
 * an address, a uint256 and a bool into a Tuple3. Instances come from load, which binds the
 * contract address, client, credentials and gas settings.
 */
package cn.welrarex.guns.web3;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteFunctionCall;
import org.web3j.tuples.generated.Tuple3;
import org.web3j.tx.Contract;

/**
 * 拍卖合约BonusSalePlatform的web3j包装(只含getAuction)
 */
public class BonusSalePlatform extends Contract {

    public static final String BINARY = "";

    /**
     * Must match the contract's function name exactly, since it feeds the ABI selector.
     */
    public static final String FUNC_GETAUCTION = "getAuction";

    protected BonusSalePlatform(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        super(BINARY, contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    public RemoteFunctionCall<Tuple3<String, BigInteger, Boolean>> getAuction(BigInteger _tokenId) {
        // The token id is encoded as uint256; the three output TypeReferences fix the decoding
        // order, so result indexes 0, 1 and 2 below line up with address, uint256 and bool.
        final Function function = new Function(FUNC_GETAUCTION,
                Arrays.<Type>asList(new Uint256(_tokenId)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Address>() {}, new TypeReference<Uint256>() {}, new TypeReference<Bool>() {}));
        // Nothing goes to the node until send or sendAsync runs on the returned call; the lambda
        // then performs the eth_call.
        return new RemoteFunctionCall<>(function, () -> {
            List<Type> results = executeCallMultipleValueReturn(function);
            // Each decoded type unwraps with getValue: Address to its hex String, Uint256 to
            // BigInteger, Bool to Boolean, e.g. Tuple3{value1=0x…aa, value2=5, value3=true}.
            return new Tuple3<>((String) results.get(0).getValue(), (BigInteger) results.get(1).getValue(), (Boolean) results.get(2).getValue());
        });
    }

    /**
     * Static factory; getAuction only reads through eth_call, so the gas values are simply handed
     * on to Contract.
     */
    public static BonusSalePlatform load(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        return new BonusSalePlatform(contractAddress, web3j, credentials, gasPrice, gasLimit);
    }
}
