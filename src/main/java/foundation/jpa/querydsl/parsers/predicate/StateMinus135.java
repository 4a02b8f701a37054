/*
 * Parser state for a Minus stacked on a predecessor of any State type. It shifts a unary or atomic
 * expression, another Minus, a parenthesis, an identifier, a named token or a literal, each into a
 * successor that keeps this state as its predecessor. Like StateMinus1 and StateMinus13, it has no
 * visit for additive or multiplicative expressions. Its successors use the numbers 109, 113, 171
 * and 177.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateMinus135 extends StackState<Minus,State> {

public StateMinus135(final QueryRules factory,final Minus node,final State prev) {
    super(factory,node,prev);
}

/**
 * When the operand has been reduced to a unary expression, parsing moves to
 * StateUnaryExpressionOfAny177 above this Minus.
 */
@Override
public State visitUnaryExpressionOfAny(final Expression<?> symbol) { 
    return new StateUnaryExpressionOfAny177(getFactory(),symbol,this);
}

/**
 * Consecutive Minus symbols each push a new StateMinus135, so a run of n signs builds a chain of n
 * such states.
 */
@Override
public State visitMinus(final Minus symbol) { 
    return new StateMinus135(getFactory(),symbol,this);
}

@Override
public State visitAtomicExpressionOfAny(final Expression<?> symbol) { 
    return new StateAtomicExpressionOfAny109(getFactory(),symbol,this);
}

@Override
public State visitLPar(final LPar symbol) { 
    return new StateLPar171(getFactory(),symbol,this);
}

@Override
public State visitIdentifier(final Identifier symbol) { 
    return new StateIdentifier113(getFactory(),symbol,this);
}

/**
 * Each named token (count, sum, avg, min, max) shifts into a successor numbered 109.
 */
@Override
public State visitToken$(final @Named("count") Token symbol) { 
    return new StateToken$109(getFactory(),symbol,this);
}

@Override
public State visitToken$$(final @Named("sum") Token symbol) { 
    return new StateToken$$109(getFactory(),symbol,this);
}

@Override
public State visitToken$$$(final @Named("avg") Token symbol) { 
    return new StateToken$$$109(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$(final @Named("min") Token symbol) { 
    return new StateToken$$$$109(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$$(final @Named("max") Token symbol) { 
    return new StateToken$$$$$109(getFactory(),symbol,this);
}

/**
 * Literals and atomic expressions share the successor number 109. The identifier uses 113 instead.
 */
@Override
public State visitObject(final Object symbol) { 
    return new StateObject109(getFactory(),symbol,this);
}

@Override
public State visitDouble(final Double symbol) { 
    return new StateDouble109(getFactory(),symbol,this);
}

@Override
public State visitLong(final Long symbol) { 
    return new StateLong109(getFactory(),symbol,this);
}

@Override
public State visitString(final String symbol) { 
    return new StateString109(getFactory(),symbol,this);
}

@Override
public State visitTrue(final True symbol) { 
    return new StateTrue109(getFactory(),symbol,this);
}

@Override
public State visitFalse(final False symbol) { 
    return new StateFalse109(getFactory(),symbol,this);
}

/**
 * The result is a fixed-size one-element list holding the Minus node.
 */
public List<Object> stack() {
    // The list never includes the predecessor.
    return Arrays.asList(getNode());
}
}
