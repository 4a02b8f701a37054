/*
 * Parser state for a Minus that directly follows an Expression entry on the stack. It shifts
 * whatever may come next: a multiplicative, unary or atomic expression, a further Minus, a
 * parenthesis, an identifier, a named token or a literal. Each goes into its own successor linked
 * back to this state. stack() exposes the expression and the Minus as its two entries.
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

public class StateMinus121 extends StackState<Minus,StackState<Expression<?>,? extends State>> {

/**
 * The predecessor must be an Expression entry; stack() depends on this when it reads that entry's
 * node.
 */
public StateMinus121(final QueryRules factory,final Minus node,final StackState<Expression<?>,? extends State> prev) {
    super(factory,node,prev);
}

@Override
public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) { 
    return new StateMultiplicativeExpressionOfAny136(getFactory(),symbol,this);
}

@Override
public State visitUnaryExpressionOfAny(final Expression<?> symbol) { 
    return new StateUnaryExpressionOfAny60(getFactory(),symbol,this);
}

/**
 * Another Minus does not come back to this state but goes to StateMinus70, because the new sign
 * will have a Minus entry below it rather than an Expression.
 */
@Override
public State visitMinus(final Minus symbol) { 
    return new StateMinus70(getFactory(),symbol,this);
}

@Override
public State visitAtomicExpressionOfAny(final Expression<?> symbol) { 
    return new StateAtomicExpressionOfAny60(getFactory(),symbol,this);
}

@Override
public State visitLPar(final LPar symbol) { 
    return new StateLPar91(getFactory(),symbol,this);
}

@Override
public State visitIdentifier(final Identifier symbol) { 
    return new StateIdentifier62(getFactory(),symbol,this);
}

/**
 * The five named tokens (count, sum, avg, min, max) move to successors numbered 60, the same
 * number used for the unary, atomic and literal cases.
 */
@Override
public State visitToken$(final @Named("count") Token symbol) { 
    return new StateToken$60(getFactory(),symbol,this);
}

@Override
public State visitToken$$(final @Named("sum") Token symbol) { 
    return new StateToken$$60(getFactory(),symbol,this);
}

@Override
public State visitToken$$$(final @Named("avg") Token symbol) { 
    return new StateToken$$$60(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$(final @Named("min") Token symbol) { 
    return new StateToken$$$$60(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$$(final @Named("max") Token symbol) { 
    return new StateToken$$$$$60(getFactory(),symbol,this);
}

/**
 * Each literal type gets its own 60 successor. The parser picks among them by which visit method
 * the symbol dispatches to.
 */
@Override
public State visitObject(final Object symbol) { 
    return new StateObject60(getFactory(),symbol,this);
}

@Override
public State visitDouble(final Double symbol) { 
    return new StateDouble60(getFactory(),symbol,this);
}

@Override
public State visitLong(final Long symbol) { 
    return new StateLong60(getFactory(),symbol,this);
}

@Override
public State visitString(final String symbol) { 
    return new StateString60(getFactory(),symbol,this);
}

@Override
public State visitTrue(final True symbol) { 
    return new StateTrue60(getFactory(),symbol,this);
}

@Override
public State visitFalse(final False symbol) { 
    return new StateFalse60(getFactory(),symbol,this);
}

/**
 * Returns [expression, Minus] as a fixed-size list. Calling add or remove on it throws
 * UnsupportedOperationException.
 */
public List<Object> stack() {
    // The unchecked cast only holds because the constructor accepts nothing but a StackState whose
    // node is an Expression.
    StackState<Expression<?>,? extends State> previous = (StackState<Expression<?>,? extends State>) getPrev();
    // Deeper stack entries are not reported.
    return Arrays.asList(previous.getNode(),getNode());
}
}
