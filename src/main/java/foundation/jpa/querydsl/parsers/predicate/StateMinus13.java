/*
 * Parser state for a Minus pushed onto a predecessor of any State type. Each visit turns the next
 * symbol into its successor state and passes this state as that successor's predecessor. Only
 * unary and atomic expressions, further Minus signs, a parenthesis, an identifier, the five named
 * tokens and literals are handled here. stack() exposes just the Minus node.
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

public class StateMinus13 extends StackState<Minus,State> {

public StateMinus13(final QueryRules factory,final Minus node,final State prev) {
    super(factory,node,prev);
}

/**
 * A reduced unary operand continues in StateUnaryExpressionOfAny54. Atomic expressions and
 * primaries use successors numbered 11 instead.
 */
@Override
public State visitUnaryExpressionOfAny(final Expression<?> symbol) { 
    return new StateUnaryExpressionOfAny54(getFactory(),symbol,this);
}

/**
 * A repeated Minus creates another StateMinus13, so three signs in a row leave three StateMinus13
 * entries chained through their predecessor links.
 */
@Override
public State visitMinus(final Minus symbol) { 
    return new StateMinus13(getFactory(),symbol,this);
}

@Override
public State visitAtomicExpressionOfAny(final Expression<?> symbol) { 
    return new StateAtomicExpressionOfAny11(getFactory(),symbol,this);
}

/**
 * An opening parenthesis moves to StateLPar25, keeping this Minus beneath the bracketed operand.
 */
@Override
public State visitLPar(final LPar symbol) { 
    return new StateLPar25(getFactory(),symbol,this);
}

@Override
public State visitIdentifier(final Identifier symbol) { 
    return new StateIdentifier11(getFactory(),symbol,this);
}

/**
 * The count, sum, avg, min and max tokens each go to their own successor numbered 11.
 */
@Override
public State visitToken$(final @Named("count") Token symbol) { 
    return new StateToken$11(getFactory(),symbol,this);
}

@Override
public State visitToken$$(final @Named("sum") Token symbol) { 
    return new StateToken$$11(getFactory(),symbol,this);
}

@Override
public State visitToken$$$(final @Named("avg") Token symbol) { 
    return new StateToken$$$11(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$(final @Named("min") Token symbol) { 
    return new StateToken$$$$11(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$$(final @Named("max") Token symbol) { 
    return new StateToken$$$$$11(getFactory(),symbol,this);
}

@Override
public State visitObject(final Object symbol) { 
    return new StateObject11(getFactory(),symbol,this);
}

@Override
public State visitDouble(final Double symbol) { 
    return new StateDouble11(getFactory(),symbol,this);
}

@Override
public State visitLong(final Long symbol) { 
    return new StateLong11(getFactory(),symbol,this);
}

@Override
public State visitString(final String symbol) { 
    return new StateString11(getFactory(),symbol,this);
}

@Override
public State visitTrue(final True symbol) { 
    return new StateTrue11(getFactory(),symbol,this);
}

@Override
public State visitFalse(final False symbol) { 
    return new StateFalse11(getFactory(),symbol,this);
}

/**
 * Returns a one-element fixed-size list, because the predecessor's node type is unknown at this
 * state.
 */
public List<Object> stack() {
    return Arrays.asList(getNode());
}
}
