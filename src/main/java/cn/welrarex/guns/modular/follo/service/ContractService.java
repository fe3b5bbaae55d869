/*
 * Reads a token's auction tuple from a contract; callers must handle any exception.
 */
package cn.welrarex.guns.modular.follo.service;

import java.math.BigInteger;

import org.web3j.tuples.generated.Tuple3;

/**
 * 调用合约里的方法
 */
public interface ContractService {
    Tuple3<String, BigInteger, Boolean> getAuction(String tokenId) throws Exception;
}
