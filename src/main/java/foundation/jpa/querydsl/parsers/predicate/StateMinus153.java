/*
 * Parser state for a Minus placed on top of a predecessor of any State type. Each visit wraps the
 * incoming symbol in a successor state built from the shared factory and links this state below
 * it, so the predecessor links form the parse stack. It accepts a unary or atomic expression, a
 * further Minus, a parenthesis, an identifier, a named token or a literal. Successors here use the
 * numbers 127, 132, 182 and 190.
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

public class StateMinus153 extends StackState<Minus,State> {

public StateMinus153(final QueryRules factory,final Minus node,final State prev) {
    super(factory,node,prev);
}

/**
 * A unary operand continues in StateUnaryExpressionOfAny182, which has this Minus as its
 * predecessor.
 */
@Override
public State visitUnaryExpressionOfAny(final Expression<?> symbol) { 
    return new StateUnaryExpressionOfAny182(getFactory(),symbol,this);
}

/**
 * Another Minus loops back into a fresh StateMinus153, so - - x yields two chained StateMinus153
 * entries before the operand.
 */
@Override
public State visitMinus(final Minus symbol) { 
    return new StateMinus153(getFactory(),symbol,this);
}

@Override
public State visitAtomicExpressionOfAny(final Expression<?> symbol) { 
    return new StateAtomicExpressionOfAny127(getFactory(),symbol,this);
}

/**
 * An opening parenthesis leads to StateLPar190, and the identifier leads to 132.
 */
@Override
public State visitLPar(final LPar symbol) { 
    return new StateLPar190(getFactory(),symbol,this);
}

@Override
public State visitIdentifier(final Identifier symbol) { 
    return new StateIdentifier132(getFactory(),symbol,this);
}

/**
 * The count, sum, avg, min and max tokens each map to their own successor numbered 127.
 */
@Override
public State visitToken$(final @Named("count") Token symbol) { 
    return new StateToken$127(getFactory(),symbol,this);
}

@Override
public State visitToken$$(final @Named("sum") Token symbol) { 
    return new StateToken$$127(getFactory(),symbol,this);
}

@Override
public State visitToken$$$(final @Named("avg") Token symbol) { 
    return new StateToken$$$127(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$(final @Named("min") Token symbol) { 
    return new StateToken$$$$127(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$$(final @Named("max") Token symbol) { 
    return new StateToken$$$$$127(getFactory(),symbol,this);
}

@Override
public State visitObject(final Object symbol) { 
    return new StateObject127(getFactory(),symbol,this);
}

@Override
public State visitDouble(final Double symbol) { 
    return new StateDouble127(getFactory(),symbol,this);
}

@Override
public State visitLong(final Long symbol) { 
    return new StateLong127(getFactory(),symbol,this);
}

@Override
public State visitString(final String symbol) { 
    return new StateString127(getFactory(),symbol,this);
}

@Override
public State visitTrue(final True symbol) { 
    return new StateTrue127(getFactory(),symbol,this);
}

@Override
public State visitFalse(final False symbol) { 
    return new StateFalse127(getFactory(),symbol,this);
}

/**
 * Reports only this Minus node as a fixed-size single-element list, leaving the predecessor out.
 */
public List<Object> stack() {
    return Arrays.asList(getNode());
}
}
