/*
 * Parser state for a Minus pushed on top of a predecessor of any State type. It accepts a unary or
 * atomic expression, another Minus, a parenthesis, an identifier, one of five named tokens or a
 * literal. For each it creates the matching successor and links it back to this state. Unlike the
 * states that follow an Expression, it does not take an additive or multiplicative expression.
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

public class StateMinus1 extends StackState<Minus,State> {

public StateMinus1(final QueryRules factory,final Minus node,final State prev) {
    super(factory,node,prev);
}

/**
 * Once the operand has been reduced to a unary expression, parsing continues in
 * StateUnaryExpressionOfAny3, with this Minus beneath it.
 */
@Override
public State visitUnaryExpressionOfAny(final Expression<?> symbol) { 
    return new StateUnaryExpressionOfAny3(getFactory(),symbol,this);
}

/**
 * A further Minus loops into a new StateMinus1, so an input like - - x stacks one StateMinus1 per
 * sign, each acting as the predecessor of the next.
 */
@Override
public State visitMinus(final Minus symbol) { 
    return new StateMinus1(getFactory(),symbol,this);
}

@Override
public State visitAtomicExpressionOfAny(final Expression<?> symbol) { 
    return new StateAtomicExpressionOfAny1(getFactory(),symbol,this);
}

@Override
public State visitLPar(final LPar symbol) { 
    return new StateLPar1(getFactory(),symbol,this);
}

@Override
public State visitIdentifier(final Identifier symbol) { 
    return new StateIdentifier1(getFactory(),symbol,this);
}

/**
 * The count, sum, avg, min and max tokens each go to a successor numbered 1, matching the literal
 * and identifier successors.
 */
@Override
public State visitToken$(final @Named("count") Token symbol) { 
    return new StateToken$1(getFactory(),symbol,this);
}

@Override
public State visitToken$$(final @Named("sum") Token symbol) { 
    return new StateToken$$1(getFactory(),symbol,this);
}

@Override
public State visitToken$$$(final @Named("avg") Token symbol) { 
    return new StateToken$$$1(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$(final @Named("min") Token symbol) { 
    return new StateToken$$$$1(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$$(final @Named("max") Token symbol) { 
    return new StateToken$$$$$1(getFactory(),symbol,this);
}

@Override
public State visitObject(final Object symbol) { 
    return new StateObject1(getFactory(),symbol,this);
}

@Override
public State visitDouble(final Double symbol) { 
    return new StateDouble1(getFactory(),symbol,this);
}

@Override
public State visitLong(final Long symbol) { 
    return new StateLong1(getFactory(),symbol,this);
}

@Override
public State visitString(final String symbol) { 
    return new StateString1(getFactory(),symbol,this);
}

@Override
public State visitTrue(final True symbol) { 
    return new StateTrue1(getFactory(),symbol,this);
}

@Override
public State visitFalse(final False symbol) { 
    return new StateFalse1(getFactory(),symbol,this);
}

/**
 * Lists only the Minus node, because the predecessor is typed just as State and has no known node
 * type here. The list is fixed-size.
 */
public List<Object> stack() {
    return Arrays.asList(getNode());
}
}
